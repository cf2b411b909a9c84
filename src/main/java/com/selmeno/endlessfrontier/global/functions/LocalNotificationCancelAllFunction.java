/*
 * Cancels every stored local notification by its id, alarm and stored copy alike, and returns
 * null. The list is read in full before the loop, so removing entries during it does not disturb
 * the iteration; an entry without an integer id throws, which ends the loop with the rest
 * untouched and is logged.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

import org.json.JSONObject;

public class LocalNotificationCancelAllFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Context appContext = context.getActivity().getApplicationContext();
			for (JSONObject notification : C.getLocalNotifications(appContext)) {
				C.cancelLocalNotification(appContext, notification.getInt("id"));
			}
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[LocalNotificationCancelAllFunction] " + e);
		}
		return null;
	}
}
