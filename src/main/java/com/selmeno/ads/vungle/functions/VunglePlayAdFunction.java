/*
 * Plays a Vungle ad for a placement ID from the first argument and passes playback events to
 * C.dispatchStatusEventAsync. The SDK must be initialized and canPlayAd must report the ad ready;
 * if not, the call returns null with no dispatch. Every path returns null, so all outcomes arrive
 * through the callback.
 */
package com.selmeno.ads.vungle.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

// String placementReferenceID
public class VunglePlayAdFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        String placementReferenceID = null;

        try {
            placementReferenceID = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[PlayAdFunction 1] " + e);
        }

        if (TextUtils.isEmpty(placementReferenceID)) {
            C.debug("placementReferenceID is null");
            return null;
        }

        if( !Vungle.isInitialized() ){
            C.debug("Vungle.isInitialized() is false");
            return null;
        }

        // This check runs outside the try block, unlike the playAd call below it.
        if( !Vungle.canPlayAd(placementReferenceID)) {
            C.debug("Vungle.canPlayAd() is false. ( placementReferenceID = " + placementReferenceID + " )");
            return null;
        }

        try {
            AdConfig config = new AdConfig();
            config.setBackButtonImmediatelyEnabled(false);       // backButton 누를시 반응여부
            config.setMuted(false);                         // 소리 설정
            config.setAdOrientation(3);

            Vungle.playAd(placementReferenceID, config, new PlayAdCallback() {
                // creativeId, onAdClick and onAdLeftApplication send nothing.
                @Override
                public void creativeId(String creativeId) {

                }

                @Override
                public void onAdStart(String id) {
                    C.dispatchStatusEventAsync(id, "start");
                }

                // Both onAdEnd forms send "finish" with false in the second field, as
                // "abc|false|onAdEnd" or "abc|false|onAdEnd2". The third field shows which form
                // fired, and completed and isCTAClicked are not passed on.
                @Override
                public void onAdEnd(String id) {
                    C.dispatchStatusEventAsync(id + "|false|onAdEnd", "finish");
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    C.dispatchStatusEventAsync(id + "|false|onAdEnd2", "finish");
                }

                @Override
                public void onAdRewarded(String id) {
                    // A reward sends "finish" with true in the second field, as
                    // "abc|true|onAdRewarded", so a listener splitting on "|" can read that field
                    // as the reward flag.
                    C.dispatchStatusEventAsync(id + "|true|onAdRewarded", "finish");
                }

                @Override
                public void onAdClick(String id) {

                }

                @Override
                public void onAdViewed(String id) {
                    C.dispatchStatusEventAsync(id, "viewed");
                }

                @Override
                public void onAdLeftApplication(String id) {

                }

                // Play errors use code "play" and the same "N|" plus ID form as load errors.
                @Override
                public void onError(String id, VungleException e) {
                    C.dispatchStatusEventAsync("N|" + id, "play");
                }
            });
        } catch (Exception e) {
            C.debug("[PlayAdFunction 2] " + e);
        }

        return null;
    }

}
