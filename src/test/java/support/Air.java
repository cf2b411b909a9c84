/*
 * Starts an extension as the AIR host would and calls its functions with plain Java arguments.
 * start initializes the extension, creates its context and sets a started AIRAppEntry; call wraps
 * each argument as an FREObject and runs the named function from the context's map. events and
 * runSystem first let the Robolectric main looper and every started IntentService finish, so
 * asynchronous results are visible before the tests read them.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.selmeno.endlessfrontier.global.AIRAppEntry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The AIR runtime's and the Android system's parts, as the tests need them. */
public final class Air {
	private Air() {
	}

	/**
	 * The context type is an empty string; the activity is set before returning because functions
	 * reach Android through it.
	 */
	public static FREContext start(FREExtension extension) {
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(AIRAppEntry.class).setup().get());
		return context;
	}

	public static FREObject call(FREContext context, String function, Object... args) {
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = value(args[i]);
		}
		// An unknown function name gives null from the map and so a NullPointerException here.
		return context.getFunctions().get(function).call(context, values);
	}

	private static FREObject value(Object arg) {
		if (arg instanceof String) return FREObject.newObject((String) arg);
		// Integer is tested before Number so whole numbers stay ints that getAsInt can read; a
		// Long such as 1700000000000L becomes a double.
		if (arg instanceof Integer) return FREObject.newObject((Integer) arg);
		if (arg instanceof Number) return FREObject.newObject(((Number) arg).doubleValue());
		if (arg instanceof Boolean) return FREObject.newObject((Boolean) arg);
		if (arg instanceof byte[]) {
			FREByteArray array = FREByteArray.newByteArray();
			// Setting length sizes the array first; its bytes can be written only between acquire
			// and release.
			array.setProperty("length", FREObject.newObject(((byte[]) arg).length));
			array.acquire();
			array.getBytes().put((byte[]) arg);
			array.release();
			return array;
		}
		// Anything else must already be an FREObject, or this cast throws; null passes through as
		// null.
		return (FREObject) arg;
	}

	/**
	 * Copies an FREByteArray result into a new Java array of its length; a null result throws
	 * here.
	 */
	public static byte[] bytes(FREObject result) {
		FREByteArray array = (FREByteArray) result;
		array.acquire();
		byte[] bytes = new byte[(int) array.getLength()];
		array.getBytes().get(bytes);
		array.release();
		return bytes;
	}

	/** Runs what the system has queued, then gives the events dispatched since, as "code level". */
	public static List<String> events(FREContext context) {
		runSystem();
		List<String> events = new ArrayList<String>();
		// takeEvents empties the queue, so each call returns only the events since the previous
		// one.
		for (String[] event : context.takeEvents()) {
			events.add(event[0] + " " + event[1]);
		}
		return events;
	}

	/** Idles the main looper and runs the services that were started. */
	public static void runSystem() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// Each started service runs through create, handleIntent and destroy, then the looper
		// idles again, so work it posts and services it starts are handled in this same loop.
		for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
			try {
				// A component name that names no class fails the test.
				Class<? extends IntentService> service = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
				Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
