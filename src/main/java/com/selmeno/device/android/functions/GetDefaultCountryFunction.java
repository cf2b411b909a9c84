/*
 * Returns the country code of the default Locale through C.toFREObject. The code is an empty
 * string when the locale has no country, and null is passed on an exception.
 */
package com.selmeno.device.android.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

import java.util.Locale;

// String
public class GetDefaultCountryFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String country = null;

        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e) {
            C.debug("[GetDefaultCountryFunction] " + e.getMessage());
        }

        return C.toFREObject(country);
    }

}
