// Stand-in for the Unity Ads SDK's MetaData (not Unity's code): the values set are kept, and
// commit hands them on to what the SDK reads.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
	private static final Map<String, Object> committed = new HashMap<String, Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public MetaData(Context context) {
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void commit() {
		committed.putAll(values);
	}

	public static Object getCommitted(String key) {
		return committed.get(key);
	}
}
