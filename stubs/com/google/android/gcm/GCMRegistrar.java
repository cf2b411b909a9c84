// Stand-in for Google's GCM client library (not Google's code): there is no push server here.
// register answers by starting the app's GCMIntentService with a registration id that it makes,
// or with the error INVALID_SENDER for an empty sender id; unregister answers with the id that
// was registered.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class GCMRegistrar {
	private static final String PREFS = "com.google.android.gcm";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		Intent answer = serviceIntent(context);
		if (senderIds.length == 0 || TextUtils.isEmpty(senderIds[0])) {
			answer.putExtra("error", "INVALID_SENDER");
		} else {
			String registrationId = "APA91" + UUID.randomUUID().toString().replace("-", "");
			prefs(context).edit().putString("regId", registrationId).apply();
			answer.putExtra("registration_id", registrationId);
		}
		context.startService(answer);
	}

	public static void unregister(Context context) {
		String registrationId = prefs(context).getString("regId", "");
		prefs(context).edit().remove("regId").putBoolean("onServer", false).apply();
		context.startService(serviceIntent(context).putExtra("unregistered", registrationId));
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).apply();
	}

	private static Intent serviceIntent(Context context) {
		return new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.setClassName(context, context.getPackageName() + ".GCMIntentService");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
