package com.selmeno.endlessfrontier.global;

import android.app.IntentService;
import android.content.Intent;

// Started by LocalNotificationReceiver with the alarm's intent: shows it and drops it from the
// pending ones.
public class LocalNotificationService extends IntentService {

	public LocalNotificationService() {
		super("LocalNotificationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		int id = intent.getIntExtra("id", 0);
		C.setNotification(this, intent, id);
		C.removeLocalNotification(this, id);
	}
}
