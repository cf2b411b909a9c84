/*
 * Starts Unity Ads with a game id, a debug flag and a test flag read from the arguments. The
 * object is also its own initialization listener, so call returns null right away and the outcome
 * arrives later as a unityads_init status event: "Y" on success, "N|error|message" on failure.
 */
package com.selmeno.ads.unityads.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * <pre>
 * 引数：
 *     STRING  gameId
 *     BOOLEAN debugMode
 *     BOOLEAN testMode
 *  戻り値：
 *  	無し
 * </pre>
 */
public class UnityAdsInitFunction implements FREFunction, IUnityAdsInitializationListener {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        C.setFREContext(context);

        String gameId = null;
        boolean testMode = false;
        boolean debugMode = false;

        try {
            gameId = args[0].getAsString();
            debugMode = args[1].getAsBool();
            testMode = args[2].getAsBool();
        } catch (Exception e) {
            C.debug("[InitFunction 1]" + e);
        }

        // An argument error at index 0 leaves gameId null, and an empty or null id stops here
        // without initializing.
        if (TextUtils.isEmpty(gameId)) {
            C.debug("gameId is null");
            return null;
        }

        try {
            // setDebugMode is only called to switch debug mode on; a false flag leaves the SDK's
            // current setting alone.
            if (debugMode) {
                UnityAds.setDebugMode(debugMode);
            }
            // If reading args[1] or args[2] threw after gameId was read, the flags not yet read
            // stay false, and initialization still runs with them.
            UnityAds.initialize(context.getActivity(), gameId, testMode, this);
        } catch (Exception e) {
            C.debug("[InitFunction 2]" + e);
        }

        return null;
    }

    @Override
    public void onInitializationComplete() {
        C.dispatchStatusEventAsync("Y", "unityads_init");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        C.dispatchStatusEventAsync("N" + "|" + unityAdsInitializationError + "|" + message, "unityads_init");
    }
}
