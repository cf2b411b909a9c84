package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;
import com.selmeno.endlessfrontier.global.C;

// String senderId; the registration id comes back as the "register" event, a failure as "error".
public class GCMRegisterDeviceFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String senderId = args[0].getAsString();
			C.setSenderId(senderId);
			GCMRegistrar.register(context.getActivity().getApplicationContext(), senderId);
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[GCMRegisterDeviceFunction] " + e);
		}
		return null;
	}
}
