/*
 * Reports whether the active network is connected, and returns the answer as an FREObject boolean.
 * It reads ConnectivityManager.getActiveNetworkInfo through the activity's application context.
 */
package com.selmeno.device.android.functions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

// Boolean
public class NetworkConnectedFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {

        boolean result = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            // With no active network, getActiveNetworkInfo returns null, which counts as not
            // connected. An exception anywhere in the lookup also leaves result false.
            if(activeNetInfo != null && activeNetInfo.isConnected()) {
                result = true;
            }
        } catch (Exception e) {
            C.debug("[NetworkConnectedFunction 1] " + e.getMessage());
        }

        FREObject returnValue = null;

        // If wrapping fails, null is returned instead of a boolean.
        try {
            returnValue = FREObject.newObject(result);
        } catch (Exception e) {
            C.debug("[NetworkConnectedFunction 2] " + e.getMessage());
        }

        return returnValue;
    }

}
