/*
 * Returns the language code of the first locale in the application's resource configuration
 * through C.toFREObject. Null is passed if any step of the lookup chain throws an exception.
 */
package com.selmeno.device.android.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

// String
public class GetDefaultLanguageFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String language = null;

        try {
            language = context.getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
        } catch (Exception e) {
            C.debug("[GetDefaultLanguageFunction] " + e.getMessage());
        }

        return C.toFREObject(language);
    }

}
