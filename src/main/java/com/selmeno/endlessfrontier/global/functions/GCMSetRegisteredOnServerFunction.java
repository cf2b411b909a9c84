/*
 * Passes the one Boolean argument to GCMRegistrar.setRegisteredOnServer for the application
 * context; any exception, a missing argument included, is only logged, and null is returned either
 * way.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

// Boolean flag
public class GCMSetRegisteredOnServerFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			GCMRegistrar.setRegisteredOnServer(context.getActivity().getApplicationContext(), args[0].getAsBool());
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[GCMSetRegisteredOnServerFunction] " + e);
		}
		return null;
	}
}
