/*
 * Starts the Unity Ads SDK with the game ID from the first argument, the context's activity, and
 * the listener from CustomUnityAdsListener.getInstance(). Any failure, including a missing
 * argument, is logged, and the call always returns null.
 */
package com.selmeno.ads.unityads.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.selmeno.ads.unityads.CustomUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class InitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		C.setFREContext(context);
		
		try {
			String gameId = args[0].getAsString();
			Log.d("UnityAds", "gameId = " + gameId);
			
			UnityAds.init(context.getActivity(), gameId, CustomUnityAdsListener.getInstance());
			
		} catch (Exception e) {
			Log.d("UnityAds", "[InitFunction] " + e);
		}
		
		return null;
	}

}
