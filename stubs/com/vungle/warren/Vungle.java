// Stand-in for the Vungle SDK (not Vungle's code): there is no ad server here. An init with an app
// id succeeds; a load succeeds once initialized and fails before; a loaded ad can be played
// (start, viewed, rewarded, end) and is then used up; canPlayAd is false for any other. The CCPA
// status is the one last set. Each answer is posted to the main thread, as the SDK answers.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
	public enum Consent { OPTED_IN, OPTED_OUT }

	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final Set<String> loaded = new HashSet<String>();
	private static boolean initialized;
	private static Consent ccpaStatus = Consent.OPTED_IN;

	public static void init(final String appId, Context context, final InitCallback callback, VungleSettings settings) {
		MAIN.post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(appId)) {
					callback.onError(new VungleException("no app id"));
					return;
				}
				initialized = true;
				callback.onSuccess();
			}
		});
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void loadAd(final String id, final LoadAdCallback callback) {
		MAIN.post(new Runnable() {
			public void run() {
				if (!initialized) {
					callback.onError(id, new VungleException("not initialized"));
					return;
				}
				loaded.add(id);
				callback.onAdLoad(id);
			}
		});
	}

	public static boolean canPlayAd(String id) {
		return loaded.contains(id);
	}

	public static void playAd(final String id, AdConfig config, final PlayAdCallback callback) {
		MAIN.post(new Runnable() {
			public void run() {
				if (!loaded.remove(id)) {
					callback.onError(id, new VungleException("not loaded"));
					return;
				}
				callback.onAdStart(id);
				callback.onAdViewed(id);
				callback.onAdRewarded(id);
				callback.onAdEnd(id);
			}
		});
	}

	public static Consent getCCPAStatus() {
		return ccpaStatus;
	}

	public static void updateCCPAStatus(Consent status) {
		ccpaStatus = status;
	}
}
