/*
 * Loads the Unity Ads placement named by the first argument, with this object as the load
 * listener. call returns null at once; the result comes later as a unityads_load status event,
 * either Y|placementId or N|placementId|error|message.
 */
package com.selmeno.ads.unityads.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * <pre>
 * 引数：
 *     STRING placementId広告プレースメントのID
 *  戻り値：
 *  	無し
 * </pre>
 */
public class UnityAdsLoadFunction implements FREFunction, IUnityAdsLoadListener {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);
        String placementId = null;

        try {
            placementId = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[UnityAdsLoadFunction 1] " + e);
        }

        // A missing or unreadable argument leaves placementId null, so the function returns before
        // any load is attempted and no event is sent.
        if (TextUtils.isEmpty(placementId)) {
            C.debug("[UnityAdsLoadFunction 2] zoneI is null");
            return null;
        }

        try {
            // Exceptions thrown by load are only logged. Events come only from the listener
            // callbacks, so in this case the runtime gets no unityads_load event.
            UnityAds.load(placementId, this);
        } catch (Exception e) {
            C.debug("[UnityAdsLoadFunction 3] " + e);
        }

        return null;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        C.dispatchStatusEventAsync("Y" + "|" + placementId, "unityads_load");
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        C.dispatchStatusEventAsync("N" + "|" + placementId +"|" + unityAdsLoadError + "|" + message, "unityads_load");
    }
}
