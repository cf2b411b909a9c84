/*
 * Hands the context's current activity to UnityAds.changeActivity and logs "onResume()". Errors
 * are only logged, and the call always returns null.
 */
package com.selmeno.ads.unityads.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.unity3d.ads.android.UnityAds;

public class OnResumeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		C.setFREContext(context);
		
		try {
			Log.d("UnityAds", "onResume()");
			UnityAds.changeActivity(context.getActivity());
		} catch (Exception e) {
			Log.d("UnityAds", "[OnResumeFunction] " + e);
		}
		
		return null;
	}

}
