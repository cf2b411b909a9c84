/*
 * Holds the notification extension's static state, the current FREContext and sender ID, along
 * with helpers that post and schedule notifications. A local notification is kept twice: as an
 * alarm whose PendingIntent targets LocalNotificationReceiver with the id as request code, and as
 * JSON text in a preferences file keyed by that id. The stored copy is what lets the pending ones
 * be counted, filtered by group and scheduled again after a reboot. cancelLocalNotification
 * removes both; removeLocalNotification removes only the stored copy, for use once an alarm has
 * fired. A second preferences file holds the show-notifications option.
 */
package com.selmeno.endlessfrontier.global;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Shared state and helpers of the notification extension; kept apart from com.selmeno.game.C,
// whose context every call of the global extension sets.
public class C
{
	private static final String PREFS = "GCMNotificationExtension";
	private static final String PENDING = "LocalNotifications";
	private static final String OPTION = "notificationOption";
	private static final String CHANNEL = "notifications";

	/**
	 * Stays null until setFREContext is called; until then dispatchStatusEvent only logs.
	 */
	private static FREContext FRE_CONTEXT = null;
	private static String SENDER_ID = null;

	public static void setFREContext(FREContext context)
	{
		FRE_CONTEXT = context;
	}

	public static FREContext getFREContext()
	{
		return FRE_CONTEXT;
	}

	public static void setSenderId(String senderId)
	{
		SENDER_ID = senderId;
	}

	public static String getSenderId()
	{
		return SENDER_ID;
	}

	public static void dispatchStatusEvent(String code, String level)
	{
		FREContext context = FRE_CONTEXT;
		if(context == null)
		{
			Log.d("GcmEfGlobal", "[dispatchStatusEvent] FRE_CONTEXT is null");
			return;
		}
		context.dispatchStatusEventAsync(code, level);
	}

	public static void setNotificationOption(Context context, boolean on)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(OPTION, on).apply();
	}

	// Posts the intent's "title" and "message" as notification id; nothing while the option is off.
	public static void setNotification(Context context, Intent intent, int id)
	{
		// The option defaults to on, so notifications show until it is stored as false.
		if(!context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(OPTION, true))
		{
			Log.d("GcmEfGlobal", "notification option is off");
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android 8.0 (API 26) a notification needs a channel; creating it again on each post
		// keeps the existing channel.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		}
		else
		{
			builder = new Notification.Builder(context);
		}
		// Tapping opens AIRAppEntry; the id as request code keeps each notification's
		// PendingIntent apart, and auto-cancel removes the notification once tapped.
		Intent open = new Intent(context, AIRAppEntry.class);
		builder.setSmallIcon(com.selmeno.EndlessFrontierGlobalLibrary.R.drawable.notification_icon2)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE));
		// Posting under an id already shown replaces that notification.
		manager.notify(id, builder.build());
	}

	// A pending local notification: {id, time, title, message, group}, time in milliseconds.
	public static void scheduleLocalNotification(Context context, JSONObject notification)
	{
		// A missing id reads as 0, and a missing time as 0, a moment long past, so such an alarm
		// fires at once.
		int id = notification.optInt("id");
		Intent intent = new Intent(context, LocalNotificationReceiver.class)
				.putExtra("id", id)
				.putExtra("title", notification.optString("title"))
				.putExtra("message", notification.optString("message"));
		// The same id and FLAG_UPDATE_CURRENT reuse one PendingIntent carrying the new extras, so
		// set replaces that id's earlier alarm rather than adding a second.
		PendingIntent alarm = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, notification.optLong("time"), alarm);
		// Stored under the id as text, replacing any earlier entry for that id.
		pending(context).edit().putString(String.valueOf(id), notification.toString()).apply();
	}

	public static void cancelLocalNotification(Context context, int id)
	{
		Intent intent = new Intent(context, LocalNotificationReceiver.class);
		// FLAG_NO_CREATE yields null when no matching PendingIntent exists; matching ignores
		// extras, so this bare intent finds the one made for the same id.
		PendingIntent alarm = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		if(alarm != null)
		{
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
			alarm.cancel();
		}
		// The stored copy is removed either way, so an entry whose alarm is already gone is still
		// cleared.
		removeLocalNotification(context, id);
	}

	public static void removeLocalNotification(Context context, int id)
	{
		pending(context).edit().remove(String.valueOf(id)).apply();
	}

	public static List<JSONObject> getLocalNotifications(Context context)
	{
		List<JSONObject> list = new ArrayList<JSONObject>();
		// The stored map sets no order; an entry that is not valid JSON is logged and left out.
		for(Object value : pending(context).getAll().values())
		{
			try
			{
				list.add(new JSONObject((String) value));
			}
			catch(Exception e)
			{
				Log.d("GcmEfGlobal", "[getLocalNotifications] " + e);
			}
		}
		return list;
	}

	private static SharedPreferences pending(Context context)
	{
		return context.getSharedPreferences(PENDING, Context.MODE_PRIVATE);
	}
}
