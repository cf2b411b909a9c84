/*
 * Asks GCMRegistrar to unregister the application context and returns null; an exception, for
 * instance when the context has no activity, is only logged.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

// The "unregister" event follows.
public class GCMUnregisterDeviceFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			GCMRegistrar.unregister(context.getActivity().getApplicationContext());
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[GCMUnregisterDeviceFunction] " + e);
		}
		return null;
	}
}
