// Stand-in for the AIR runtime's FREContext (not the runtime's code): the host hands it the
// activity, and keeps the status events that it dispatches until the host takes them.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The host's part: the activity that the runtime runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		synchronized (events) {
			events.add(new String[] { code, level });
		}
	}

	/** The host's part: the events dispatched since the last call, each {code, level}. */
	public List<String[]> takeEvents() {
		synchronized (events) {
			List<String[]> taken = new ArrayList<String[]>(events);
			events.clear();
			return taken;
		}
	}
}
