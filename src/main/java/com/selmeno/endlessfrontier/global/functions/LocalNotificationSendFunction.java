/*
 * Builds a pending notification from its five arguments and hands it to
 * C.scheduleLocalNotification, which sets the alarm and stores the copy; it returns null.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

import org.json.JSONObject;

// int id, Number delaySeconds, String title, String message, String group; the same id replaces.
public class LocalNotificationSendFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The time is now plus the delay in milliseconds, cut toward zero: a delay of 2.5 at
			// now 1000000 gives 1002500. A missing or wrongly typed argument throws before
			// anything is scheduled and is only logged.
			JSONObject notification = new JSONObject()
					.put("id", args[0].getAsInt())
					.put("time", System.currentTimeMillis() + (long) (args[1].getAsDouble() * 1000))
					.put("title", args[2].getAsString())
					.put("message", args[3].getAsString())
					.put("group", args[4].getAsString());
			C.scheduleLocalNotification(context.getActivity().getApplicationContext(), notification);
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[LocalNotificationSendFunction] " + e);
		}
		return null;
	}
}
