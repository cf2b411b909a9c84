/*
 * Shows a Unity Ads video from ActionScript. A non-empty first argument selects the zone. A
 * non-empty second argument is sent as the "sid" option. The ad is tried only when canShow() is
 * true, and the Boolean result is returned; it is false on any failure.
 */
package com.selmeno.ads.unityads.functions;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.ads.unityads.C;
import com.unity3d.ads.android.UnityAds;

import java.util.HashMap;

public class ShowFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		C.setFREContext(context);
		
		String zoneId = null;
		String gamerSid = null;
		
		try {
			// If this read throws, the second argument is never read, so both values stay null,
			// the zone is left as it was, and a plain show() is used.
			zoneId = args[0].getAsString();
			gamerSid = args[1].getAsString();
		} catch (Exception e) {
			Log.d("UnityAds", "[ShowFunction 1] " + e);
		}
		
		Log.d("UnityAds", "zoneId = " + zoneId + ", gamerSid = " + gamerSid);
		
		if (!TextUtils.isEmpty(zoneId)) {
			UnityAds.setZone(zoneId);
		}

		boolean result = false;
		
		try {
			Log.d("UnityAds", "UnityAds.canShow() = " + UnityAds.canShow());
			
			if (UnityAds.canShow()) {
				// For example, zoneId "video" with gamerSid "" calls setZone("video") and then
				// show(). With gamerSid "u42", show receives the map {sid: "u42"}.
				if (TextUtils.isEmpty(gamerSid)) {
					result = UnityAds.show();
				} else {
					HashMap<String, String> options = new HashMap<String, String>();
					options.put("sid", gamerSid);
					result = UnityAds.show(options);
				}
			}
			
			Log.d("UnityAds", "result = " + result);
		} catch (Exception e) {
			Log.d("UnityAds", "[ShowFunction 2] " + e);
		}
		
		FREObject obj = null;
		try {
			obj = FREObject.newObject(result);
		} catch (Exception e) {
			Log.d("UnityAds", "[ShowFunction 3] " + e);
		}
		
		return obj;
	}
}
