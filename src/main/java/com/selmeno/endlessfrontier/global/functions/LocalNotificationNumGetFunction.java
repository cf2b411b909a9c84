/*
 * Returns how many local notifications are stored, as an int; entries that are not valid JSON are
 * not counted, and if anything throws, null comes back instead of a number.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

// int: how many local notifications are pending
public class LocalNotificationNumGetFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			return FREObject.newObject(C.getLocalNotifications(context.getActivity().getApplicationContext()).size());
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[LocalNotificationNumGetFunction] " + e);
		}
		return null;
	}
}
