/*
 * Forwards a received broadcast to LocalNotificationService. It points the same intent at the
 * service, so the intent's action and extras reach it.
 */
package com.selmeno.endlessfrontier.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClass(context, LocalNotificationService.class);
        context.startService(intent);
	}

}
