/*
 * Starts the Vungle SDK with an app ID from the first argument. Results go later to
 * C.dispatchStatusEventAsync with code "init" and value "Y" or "N", or with code "cached" and the
 * placement ID as value. Every path returns null, so success shows only in those later calls.
 */
package com.selmeno.ads.vungle.functions;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleSettings;
import com.vungle.warren.error.VungleException;

// String appID
public class VungleInitFunctioin implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        String appID = null;

        try {
            appID = args[0].getAsString();
        } catch (Exception e) {
            C.debug("[InitFunctioin 1] " + e);
        }

        // An empty or unreadable ID stops here before init, so no "init" dispatch ever follows.
        if (TextUtils.isEmpty(appID)) {
            C.debug("appId is null");
            return null;
        }

        try {
            // Thresholds are in bytes: 1024 * 1024 * 20 is 20,971,520 for ads and 1024 * 1024 * 21
            // is 22,020,096 for init.
            VungleSettings settings = new VungleSettings.Builder()
                    .setMinimumSpaceForAd(1024 * 1024 * 20)             // 20MB
                    .setMinimumSpaceForInit(1024 * 1024 * 21)           // 21MB
                    .build();
            Vungle.init(appID, context.getActivity().getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    C.dispatchStatusEventAsync("Y", "init");
                }

                @Override
                public void onError(VungleException e) {
                    // The exception is dropped, so a listener sees only "N" with no reason.
                    C.dispatchStatusEventAsync("N", "init");
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    C.dispatchStatusEventAsync(placementId, "cached");
                }
            }, settings);
        } catch (Exception e) {
            C.debug("[InitFunctioin 2] " + e);
        }

        return null;
    }

}
