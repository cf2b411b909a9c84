/*
 * Stores the one Boolean argument as the option C.setNotification checks before posting, so false
 * stops notifications posted through it; returns null, and any exception is only logged.
 */
package com.selmeno.endlessfrontier.global.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.C;

// Boolean on: whether notifications are shown
public class NotificationOptionFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			C.setNotificationOption(context.getActivity().getApplicationContext(), args[0].getAsBool());
		} catch (Exception e) {
			Log.d("GcmEfGlobal", "[NotificationOptionFunction] " + e);
		}
		return null;
	}
}
