/*
 * Returns Build.MODEL through C.toFREObject and passes null if reading it throws. Unlike the ad
 * functions, it makes no C.setFREContext call.
 */
package com.selmeno.device.android.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

// String
public class BuildModelFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        String result = null;

        try {
            result = Build.MODEL;
        } catch (Exception e) {
            C.debug("[BuildModelFunction] " + e.getMessage());
        }

        return C.toFREObject(result);
    }

}
