/*
 * Requests a Vungle ad load for a placement ID from the first argument and returns null at once.
 * The outcome goes later to C.dispatchStatusEventAsync with code "load" and a value of "Y|" or
 * "N|" followed by the ID the SDK reports; a successful load of placement abc gives "Y|abc".
 */
package com.selmeno.ads.vungle.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

// String placementReferenceID
public class VungleLoadAdFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        String placementReferenceID = null;

        try {
            placementReferenceID = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[LoadAdFunction 1] " + e);
        }

        if (TextUtils.isEmpty(placementReferenceID)) {
            C.debug("placementReferenceID is null");
            return null;
        }

        // Before init has finished, the request is dropped with no "load" dispatch, so a listener
        // waiting on "load" gets nothing.
        if (!Vungle.isInitialized()) {
            C.debug("Vungle.isInitialized() is false");
            return null;
        }

        try {
            Vungle.loadAd(placementReferenceID, new LoadAdCallback() {
                @Override
                public void onAdLoad(String id) {
                    C.dispatchStatusEventAsync("Y|" + id, "load");
                }

                @Override
                public void onError(String id, VungleException e) {
                    C.dispatchStatusEventAsync("N|" + id, "load");
                }
            });
        } catch (Exception e) {
            C.debug("[LoadAdFunction 2] " + e);
        }

        return null;
    }

}
