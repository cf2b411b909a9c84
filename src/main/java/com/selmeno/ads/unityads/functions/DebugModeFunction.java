/*
 * Reads a Boolean from the first argument and passes it to UnityAds.setDebugMode. A missing
 * argument or a failed conversion is only logged, and the call always returns null.
 */
package com.selmeno.ads.unityads.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.unity3d.ads.android.UnityAds;

public class DebugModeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		C.setFREContext(context);
		
		try {
			boolean mode = args[0].getAsBool();
			Log.d("UnityAds", "mode = " + mode);
			UnityAds.setDebugMode(mode);
		} catch (Exception e) {
			Log.d("UnityAds", "[DebugModeFunction] " + e);
		}
		
		return null;
	}

}
