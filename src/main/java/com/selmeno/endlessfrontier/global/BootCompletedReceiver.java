/*
 * Forwards a received broadcast to BootCompletedService. It points the same intent at the service,
 * so the intent's action and extras come along.
 */
package com.selmeno.endlessfrontier.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClass(context, BootCompletedService.class);
		context.startService(intent);
	}
}
