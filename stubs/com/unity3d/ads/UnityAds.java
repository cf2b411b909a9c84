// Stand-in for the Unity Ads SDK (not Unity's code): there is no ad server here. An init with a
// game id completes; a load succeeds once initialized and fails before; a loaded ad shows (start,
// then completion) and is used up; one that was not loaded fails to show. Each answer is posted to
// the main thread, as the SDK answers.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
	public enum UnityAdsInitializationError { INVALID_ARGUMENT }

	public enum UnityAdsLoadError { INITIALIZE_FAILED }

	public enum UnityAdsShowError { NOT_READY }

	public enum UnityAdsShowCompletionState { COMPLETED }

	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final Set<String> loaded = new HashSet<String>();
	private static boolean initialized;

	public static void setDebugMode(boolean mode) {
		// no SDK log here to make verbose
	}

	public static void initialize(Context context, final String gameId, boolean testMode,
			final IUnityAdsInitializationListener listener) {
		MAIN.post(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(gameId)) {
					listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no game id");
					return;
				}
				initialized = true;
				listener.onInitializationComplete();
			}
		});
	}

	public static void load(final String placementId, final IUnityAdsLoadListener listener) {
		MAIN.post(new Runnable() {
			public void run() {
				if (!initialized) {
					listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
					return;
				}
				loaded.add(placementId);
				listener.onUnityAdsAdLoaded(placementId);
			}
		});
	}

	public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
		MAIN.post(new Runnable() {
			public void run() {
				if (!loaded.remove(placementId)) {
					listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not loaded");
					return;
				}
				listener.onUnityAdsShowStart(placementId);
				listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
			}
		});
	}
}
