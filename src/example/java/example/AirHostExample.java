// The host example: it does the AIR runtime's part, and Robolectric the Android system's. It
// launches the app's activity, gives the installed app a signing certificate, then runs a calls
// file (see README): mvn -q test -Dtest=AirHostExample -Dcalls=examples/calls.txt
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The app's classes are instrumented so that their System.currentTimeMillis() reads the device's
// clock, which "wait" moves on.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.selmeno", "com.elsarix", "com.velnetra" })
public class AirHostExample {
	// Each match is either a double-quoted run, kept without its quotes in group 1 and free to
	// hold spaces, or a run of non-space characters in group 2; the line a "b c" d gives the three
	// words a, b c and d.
	private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	// One context per extension class name, made on that class's first call and reused after, so
	// later calls see whatever state earlier ones left; insertion order fixes the order in which
	// contexts' events are printed.
	private final Map<String, FREContext> contexts = new LinkedHashMap<String, FREContext>();
	// Every call's result in order, null ones included; an argument $n picks the n-th from 1, the
	// same number printed before each result.
	private final List<FREObject> results = new ArrayList<FREObject>();
	// The notification last printed for each id.
	private final Map<Integer, Notification> shown = new HashMap<Integer, Notification>();
	private Application app;
	private Activity activity;

	@Test
	public void run() throws Exception {
		// Both file paths come from system properties, with files under examples as defaults.
		String calls = System.getProperty("calls", "examples/calls.txt");
		app = RuntimeEnvironment.getApplication();
		// The certificate goes in before the activity is built, so anything the app reads while
		// starting already finds it.
		installCertificate(Files.readAllBytes(Paths.get(System.getProperty("cert", "examples/app-cert.der"))));

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through creation to resumed before the first line of the
		// calls file runs; a launcher class that does not extend Activity makes asSubclass throw
		// ClassCastException.
		activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("launched " + launch.getComponent().flattenToShortString());

		for (String line : Files.readAllLines(Paths.get(calls))) {
			List<String[]> words = words(line);
			// Blank lines and lines whose first word starts with # are skipped; a quoted first
			// word counts too, since word[1] holds its text either way.
			if (words.isEmpty() || words.get(0)[1].startsWith("#")) {
				continue;
			}
			String command = words.get(0)[1];
			if (command.equals("wait")) {
				// wait N moves the clock on by N whole seconds and then fires what fell due;
				// without N, get(1) throws IndexOutOfBoundsException.
				ShadowSystemClock.advanceBy(Duration.ofSeconds(Long.parseLong(words.get(1)[1])));
				fireDueAlarms();
			} else if (command.equals("push")) {
				push(words.subList(1, words.size()));
			} else if (command.equals("reboot")) {
				reboot();
			} else {
				// Any other first word names an extension class, the second its function, the rest
				// the arguments.
				FREObject result = call(command, words.get(1)[1], words.subList(2, words.size()));
				results.add(result);
				System.out.println(results.size() + " " + words.get(1)[1] + " -> " + show(result));
			}
			// Runs after every command, so what a line set going is run and reported before the
			// next line is read.
			runSystem();
		}
	}

	// The device's part: the app was installed signed with this certificate.
	private void installCertificate(byte[] certificate) {
		Signature[] signatures = { new Signature(certificate) };
		SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
		shadowOf(signingInfo).setSignatures(signatures);
		// Both the older signatures field and signingInfo are set, so the app finds the
		// certificate whichever one it reads.
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = signatures;
		info.signingInfo = signingInfo;
	}

	private FREObject call(String extensionClass, String function, List<String[]> args) throws Exception {
		FREContext context = contexts.get(extensionClass);
		if (context == null) {
			FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
			extension.initialize();
			context = extension.createContext("");
			// Hands the new context the launched activity before its first function runs.
			context.setActivity(activity);
			contexts.put(extensionClass, context);
		}
		// The function map is asked for on each call; an unknown name ends the whole run with
		// IllegalArgumentException.
		FREFunction f = context.getFunctions().get(function);
		if (f == null) {
			throw new IllegalArgumentException("no function " + function + " in " + extensionClass);
		}
		FREObject[] values = new FREObject[args.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = value(args.get(i));
		}
		return f.call(context, values);
	}

	// word = {quoted text or null, word}
	private FREObject value(String[] word) throws Exception {
		// Checks run in this order: quoted text is always a string, so "true" in quotes stays
		// text; bare null, true and false are literals; a whole number becomes an int only if it
		// survives the int round trip, so 42 is an Integer while 3000000000 fails that test and
		// becomes the Double 3.0E9; 1.5 is a Double; 1e3 fits neither number pattern and is passed
		// as the string 1e3.
		String w = word[1];
		if (word[0] != null) {
			return FREObject.newObject(word[0]);
		} else if (w.equals("null")) {
			return null;
		} else if (w.equals("true") || w.equals("false")) {
			return FREObject.newObject(Boolean.parseBoolean(w));
		} else if (w.matches("-?\\d+") && Long.parseLong(w) == (int) Long.parseLong(w)) {
			return FREObject.newObject(Integer.parseInt(w));
		} else if (w.matches("-?\\d+(\\.\\d+)?")) {
			return FREObject.newObject(Double.parseDouble(w));
		} else if (w.startsWith("file:")) {
			// file:path reads that file into a new ByteArray; length is set first so the buffer
			// has room, and the bytes are written only between acquire and release.
			byte[] bytes = Files.readAllBytes(Paths.get(w.substring(5)));
			FREByteArray array = FREByteArray.newByteArray();
			array.setProperty("length", FREObject.newObject(bytes.length));
			array.acquire();
			array.getBytes().put(bytes);
			array.release();
			return array;
		} else if (w.matches("\\$\\d+")) {
			// $1 is the first result; $0, or an n past the results so far, throws
			// IndexOutOfBoundsException.
			return results.get(Integer.parseInt(w.substring(1)) - 1);
		}
		// Anything else, such as a class name or 1e3, goes in as a string.
		return FREObject.newObject(w);
	}

	private static String show(FREObject result) {
		// Results that are not byte arrays print through String.valueOf, so a null result shows as
		// null.
		if (!(result instanceof FREByteArray)) {
			return String.valueOf(result);
		}
		FREByteArray array = (FREByteArray) result;
		array.acquire();
		ByteBuffer bytes = array.getBytes();
		StringBuilder text = new StringBuilder("ByteArray length=" + array.getLength() + " bytes=");
		// At most 64 bytes are shown as two hex digits each: a 100-byte array prints length=100
		// and 128 digits.
		for (int i = 0; i < Math.min(64, array.getLength()); i++) {
			text.append(String.format("%02x", bytes.get(i)));
		}
		array.release();
		return text.toString();
	}

	// The clock has moved on: the alarms that fell due fire.
	private void fireDueAlarms() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		long now = SystemClock.uptimeMillis(); // what System.currentTimeMillis() gives the app here
		// Alarms due at or before now fire; later ones stay scheduled for a later wait.
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (alarm.getTriggerAtMs() <= now) {
				shadowOf(alarms).fireAlarm(alarm);
			}
		}
	}

	// The push service delivers a message with these extras to the app's GCMIntentService.
	private void push(List<String[]> extras) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.setClassName(app, app.getPackageName() + ".GCMIntentService");
		for (String[] extra : extras) {
			// A quoted extra uses its unquoted text; each is split at its first '=', so title=a=b
			// gives key title and value a=b, and a word with no '=' throws
			// StringIndexOutOfBoundsException.
			String pair = extra[0] != null ? extra[0] : extra[1];
			message.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		// The service is only recorded as started here; runSystem runs it after this line.
		app.startService(message);
	}

	// The device restarts: its alarms are dropped and BOOT_COMPLETED is broadcast.
	private void reboot() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Each alarm is cancelled through its PendingIntent, so none set before the reboot can
		// fire after it.
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			alarms.cancel(alarm.operation);
		}
		System.out.println("reboot");
		// Receivers of the broadcast run when runSystem next idles the main looper, and the
		// services they start are run there too.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
	}

	// The Android system's part after each line, then what the AIR side and the user would see.
	private void runSystem() {
		// Idling first delivers pending broadcasts and posted work, which may start services.
		shadowOf(Looper.getMainLooper()).idle();
		// Each started service is run and the looper idled again, since a service can broadcast or
		// start more services; the loop ends only when none is left.
		for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
			runService(service);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (FREContext context : contexts.values()) {
			// Events are drained per context in creation order and printed as code and level.
			for (String[] event : context.takeEvents()) {
				System.out.println("event code=" + event[0] + " level=" + event[1]);
			}
		}
		// Started activities are printed as intent URIs, not launched.
		for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
			System.out.println("activity " + started.toUri(0));
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification posted : shadowOf(notifications).getActiveNotifications()) {
			Notification notification = posted.getNotification();
			// put returns the earlier entry and the test compares by identity, so a line prints
			// for a new id or for a different Notification object under a known id, and never
			// twice for the same one.
			if (shown.put(posted.getId(), notification) != notification) {
				System.out.println("notification id=" + posted.getId()
						+ " title=" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
						+ " text=" + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
	}

	private void runService(Intent intent) {
		try {
			Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			if (IntentService.class.isAssignableFrom(service)) {
				// An IntentService gets handleIntent, which runs onHandleIntent; any other service
				// gets onStartCommand with flags 0 and start id 1; both are destroyed straight
				// after.
				Robolectric.buildIntentService(service.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
			} else {
				Robolectric.buildService(service, intent).create().startCommand(0, 1).destroy();
			}
		} catch (ClassNotFoundException e) {
			// A started service whose class is absent is reported and skipped rather than ending
			// the run.
			System.out.println("no service " + intent.getComponent());
		}
	}

	private static List<String[]> words(String line) {
		List<String[]> words = new ArrayList<String[]>();
		Matcher m = WORD.matcher(line);
		while (m.find()) {
			// Each word becomes {quoted text or null, text}: "a b" gives {a b, a b}, and a bare x
			// gives {null, x}.
			words.add(m.group(1) != null ? new String[] { m.group(1), m.group(1) } : new String[] { null, m.group(2) });
		}
		return words;
	}
}
