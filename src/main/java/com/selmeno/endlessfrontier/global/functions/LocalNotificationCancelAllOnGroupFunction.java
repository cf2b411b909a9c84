/*
 * Cancels each stored local notification whose group equals the one string argument, removing
 * alarm and stored copy, and returns null.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

import org.json.JSONObject;

// String group
public class LocalNotificationCancelAllOnGroupFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String group = args[0].getAsString();
			Context appContext = context.getActivity().getApplicationContext();
			for (JSONObject notification : C.getLocalNotifications(appContext)) {
				// optString gives "" for an entry with no group, so an empty argument matches
				// those; a missing or null argument throws and is only logged.
				if (group.equals(notification.optString("group"))) {
					C.cancelLocalNotification(appContext, notification.getInt("id"));
				}
			}
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[LocalNotificationCancelAllOnGroupFunction] " + e);
		}
		return null;
	}
}
