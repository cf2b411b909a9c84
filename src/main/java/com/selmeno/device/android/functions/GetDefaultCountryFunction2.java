/*
 * Returns the country of the first locale in the application's resource configuration through
 * C.toFREObject. It reads the configured locale list rather than Locale.getDefault, and passes
 * null if any step of the chain throws.
 */
package com.selmeno.device.android.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

// String
public class GetDefaultCountryFunction2 implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String country = null;

        try {
            country = context.getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        } catch (Exception e) {
            C.debug("[GetDefaultCountryFunction2] " + e.getMessage());
        }

        return C.toFREObject(country);
    }

}
