/*
 * Shows a loaded Unity Ads placement on the context's activity and relays each show callback as a
 * unityads_show status event. Every event code is pipe-separated: Y or N, then the callback name
 * and the placement id, followed by the state or the error and message. The runtime can split on |
 * to tell start, click, completion and failure apart.
 */
package com.selmeno.ads.unityads.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * <pre>
 * 引数：
 *     STRING placementId広告プレースメントのID
 *  戻り値：
 *  	無し
 * </pre>
 */
public class UnityAdsShowFunction implements FREFunction, IUnityAdsShowListener {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        String placementId = null;

        try {
            placementId = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[ShowFunction 1] " + e);
        }

        // An empty or unreadable placement id returns before show, so no unityads_show event
        // follows.
        if (TextUtils.isEmpty(placementId)) {
            C.debug("zoneI is null");
            return null;
        }

        try {
            // An exception from show is only logged, and the runtime receives no failure event for
            // it.
            UnityAds.show(context.getActivity(), placementId, this);
        } catch (Exception e) {
            C.debug("[ShowFunction 2] " + e);
        }

        return null;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state enum's string form is the fourth field, after Y, the callback name
        // and the placement id.
        C.dispatchStatusEventAsync("Y|onUnityAdsShowComplete" + "|" + placementId + "|" + unityAdsShowCompletionState, "unityads_show");
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        C.dispatchStatusEventAsync("N|onUnityAdsShowFailure" + "|" + placementId + "|" + unityAdsShowError + "|" + message, "unityads_show");
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        C.dispatchStatusEventAsync("Y|onUnityAdsShowStart" + "|" + placementId, "unityads_show");
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        C.dispatchStatusEventAsync("Y|onUnityAdsShowClick" + "|" + placementId, "unityads_show");
    }
}
