/*
 * Calls UnityAds.hide() and hands its Boolean back to ActionScript. An SDK exception leaves the
 * answer false, and a failure to build the FREObject returns null.
 */
package com.selmeno.ads.unityads.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.unity3d.ads.android.UnityAds;

public class HideFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		C.setFREContext(context);
		
		// Starts as false, so a hide() that throws reports that nothing was hidden.
		boolean hidden = false;
		
		try {
			hidden = UnityAds.hide();
		} catch (Exception e) {
			Log.d("UnityAds", "[HideFunction 1] " + e);
		}

		FREObject obj = null;
		
		try {
			obj = FREObject.newObject(hidden);
		} catch (Exception e) {
			Log.d("UnityAds", "[HideFunction 2] " + e);
		}
		
		return obj;
	}

}
