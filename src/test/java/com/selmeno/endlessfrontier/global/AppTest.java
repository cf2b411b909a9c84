/*
 * Checks the app's manifest wiring and its version printer. The launcher test asks the package
 * manager for the launch intent, requires it to name AIRAppEntry, and starts that activity through
 * setup to see that it does not finish at once. The version test captures standard output while
 * GetVersionCode.main runs.
 */
package com.selmeno.endlessfrontier.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void launcherStartsAIRAppEntry() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(AIRAppEntry.class.getName(), launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(AIRAppEntry.class, launch).setup().get();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void getVersionCodePrintsItsVersion() {
		// The real stream is kept and restored in finally, so a failure inside main cannot leave
		// later tests printing into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops the line ending that println adds after the version.
		assertEquals("1.0.1", printed.toString().trim());
	}
}
