/*
 * Cancels the local notification whose id is the one int argument, alarm and stored copy alike,
 * and returns null; for an id with nothing pending it has no effect, and any exception is logged.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

// int id
public class LocalNotificationCancelFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			C.cancelLocalNotification(context.getActivity().getApplicationContext(), args[0].getAsInt());
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[LocalNotificationCancelFunction] " + e);
		}
		return null;
	}
}
