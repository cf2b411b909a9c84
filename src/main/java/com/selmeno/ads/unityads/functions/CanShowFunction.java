/*
 * Answers an ActionScript query with the Boolean from UnityAds.canShow(). Exceptions are logged
 * instead of thrown: an SDK failure reports false, and a failure to build the FREObject returns
 * null.
 */
package com.selmeno.ads.unityads.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.unity3d.ads.android.UnityAds;

public class CanShowFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		C.setFREContext(context);
		
		// Starts as false, so a canShow() that throws reports that no ad is ready.
		boolean can_show = false;
		
		try {
			can_show = UnityAds.canShow();
		} catch (Exception e) {
			Log.d("UnityAds", "[CanShowFunction 1] " + e);
		}

		FREObject obj = null;
		
		try {
			obj = FREObject.newObject(can_show);
		} catch (Exception e) {
			Log.d("UnityAds", "[CanShowFunction 2] " + e);
		}
		
		return obj;
	}

}
