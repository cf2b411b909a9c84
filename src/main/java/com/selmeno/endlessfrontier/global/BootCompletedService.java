package com.selmeno.endlessfrontier.global;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONObject;

// Started by BootCompletedReceiver: the alarms were lost with the reboot, so every pending local
// notification is scheduled again at its time.
public class BootCompletedService extends IntentService {

	public BootCompletedService() {
		super("BootCompletedService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		for (JSONObject notification : C.getLocalNotifications(this)) {
			C.scheduleLocalNotification(this, notification);
		}
	}
}
