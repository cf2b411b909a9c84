/*
 * Answers whether the Vungle SDK can play an ad now for a placement ID taken from the first
 * argument, and returns the answer as an FREObject boolean. Reading the argument, calling
 * Vungle.canPlayAd and wrapping the answer each have their own try block, so a failure in one step
 * leaves its default in place for the next step.
 */
package com.selmeno.ads.vungle.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.Vungle;

// String placementReferenceID
// Boolean
public class VungleAdAvailableFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        String placementReferenceID = null;

        try {
            placementReferenceID = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[AdAvailableFunction 1] " + e);
        }

        // An empty or unreadable ID returns null rather than false, so callers must handle null as
        // well as a boolean.
        if (TextUtils.isEmpty(placementReferenceID)) {
            C.debug("placementReferenceID is null");
            return null;
        }

        boolean result = false;

        try {
            result = Vungle.canPlayAd(placementReferenceID);
        } catch (Exception e) {
            C.debug("[AdAvailableFunction 2] " + e);
        }

        FREObject returnValue = null;

        try {
            returnValue = FREObject.newObject(result);
        } catch (Exception e) {
            C.debug("[AdAvailableFunction 3] " + e);
        }

        return returnValue;
    }

}
