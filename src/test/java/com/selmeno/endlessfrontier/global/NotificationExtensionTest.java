/*
 * Drives the notification extension through its function map and checks the Android side effects
 * in Robolectric's shadows of the alarm and notification managers. Remote pushes are simulated by
 * starting GCMIntentService with a receive intent and letting Air.runSystem run it; local
 * notifications are scheduled as alarms and counted with getLocalNotificationNum. A new context is
 * made before each test, while the application and its managers come from the Robolectric
 * environment.
 */
package com.selmeno.endlessfrontier.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Air.call;
import static support.Air.events;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import support.Air;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtensionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private FREContext context;

	@Before
	public void start() {
		// Air.start initializes the extension, creates its context and gives it a started
		// AIRAppEntry, which the functions use from their first call.
		context = Air.start(new GCMNotificationExtension());
	}

	@Test
	public void registerAndUnregister() {
		// An empty sender id gives one INVALID_SENDER event; a non-empty one is stored in C and
		// yields a registration id beginning APA91 and followed by word characters, reported with
		// level register.
		call(context, "registerDevice", "");
		assertEquals(List.of("INVALID_SENDER error"), events(context));
		call(context, "registerDevice", "1234");
		assertEquals("1234", C.getSenderId());
		String registered = events(context).get(0);
		assertTrue(registered, registered.matches("APA91\\w+ register"));
		// The unregister event must carry the same registration id as the register event, only
		// with level unregister.
		call(context, "setRegisteredOnServer", true);
		call(context, "unregisterDevice");
		assertEquals(List.of(registered.replace("register", "unregister")), events(context));
	}

	@Test
	public void pushedMessageIsShownWhileTheOptionIsOn() {
		push("News", "A new season");
		Notification shown = shadowOf(notifications).getNotification(0);
		assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("A new season", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(0x7f070089, shown.getSmallIcon().getResId());
		// The content intent must open AIRAppEntry, so tapping the notification returns to the
		// app's activity.
		assertEquals(AIRAppEntry.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// Clearing first makes the later size checks count only notifications posted after the
		// option changes.
		notifications.cancelAll();
		call(context, "setNotificationOption", false);
		push("News", "Nobody sees this");
		assertEquals(0, shadowOf(notifications).size());
		call(context, "setNotificationOption", true);
		push("News", "Seen again");
		assertEquals(1, shadowOf(notifications).size());
	}

	/**
	 * Starts the service with the push action and the title and message extras; runSystem then
	 * runs it at once, and without it nothing would be posted yet.
	 */
	private void push(String title, String message) {
		app.startService(new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GCMIntentService.class)
				.putExtra("title", title).putExtra("message", message));
		Air.runSystem();
	}

	@Test
	public void localNotificationsReplaceByIdAndCancelByGroup() {
		long before = System.currentTimeMillis();
		// Ids 1 to 3 go into two groups, then id 1 is sent again with 90 seconds; the count stays
		// 3, as a repeated id replaces its earlier entry instead of adding a fourth.
		call(context, "sendLocalNotification", 1, 60, "Energy", "Full", "energy");
		call(context, "sendLocalNotification", 2, 120, "Chest", "Ready", "rewards");
		call(context, "sendLocalNotification", 3, 180, "Quest", "Ended", "rewards");
		call(context, "sendLocalNotification", 1, 90, "Energy", "Full again", "energy");
		assertEquals(3, count());
		assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
		ScheduledAlarm first = shadowOf(alarms).peekNextScheduledAlarm();
		// The earliest alarm is the replaced id 1: its trigger must lie between before + 90000 and
		// now + 90000 ms, so delays are in seconds and the old 60-second alarm is gone.
		assertTrue(first.getTriggerAtMs() >= before + 90000 && first.getTriggerAtMs() <= System.currentTimeMillis() + 90000);

		// Cancelling id 3 leaves 2; cancelling group "rewards" then removes id 2, leaving only id
		// 1 of "energy" with one alarm; cancelling all clears both the count and the alarms.
		call(context, "cancelLocalNotification", 3);
		assertEquals(2, count());
		call(context, "cancelAllLocalNotificationsOnGroup", "rewards");
		assertEquals(1, count());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		call(context, "cancelAllLocalNotifications");
		assertEquals(0, count());
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
	}

	@Test
	public void dueLocalNotificationIsShownAndNoLongerPending() {
		call(context, "sendLocalNotification", 5, 10, "Raid", "A raid begins", "events");
		// Firing the alarm by hand sends its pending intent; runSystem then runs the service it
		// starts, which posts under the same id 5 and drops it from the pending count.
		shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
		Air.runSystem();
		Notification shown = shadowOf(notifications).getNotification(5);
		assertEquals("Raid", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("A raid begins", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(0, count());
	}

	@Test
	public void afterRebootPendingOnesAreScheduledAgainAtTheirTime() {
		call(context, "sendLocalNotification", 6, 300, "Mine", "Full", "energy");
		ScheduledAlarm before = shadowOf(alarms).peekNextScheduledAlarm();
		// Cancelling the alarm directly removes it as a reboot would, while the extension's own
		// record stays, so the boot broadcast must schedule it again.
		alarms.cancel(before.operation);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Air.runSystem();
		ScheduledAlarm after = shadowOf(alarms).peekNextScheduledAlarm();
		// The new alarm fires at the same absolute time as before, not 300 seconds after the boot,
		// and carries id 6 in its "id" extra.
		assertEquals(before.getTriggerAtMs(), after.getTriggerAtMs());
		assertEquals(6, shadowOf(after.operation).getSavedIntent().getIntExtra("id", 0));
		assertEquals(1, count());
	}

	/**
	 * Reads the extension's count of pending local notifications through its function map.
	 */
	private int count() {
		return call(context, "getLocalNotificationNum").getAsInt();
	}
}
