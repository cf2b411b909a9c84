// Stand-in for Google Play's age signals library (not Google's code). This device has no Play
// Store: the manager answers each check with an AgeSignalsException saying that the API is not
// available.
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class AgeSignalsManagerFactory {
	private AgeSignalsManagerFactory() {
	}

	public static AgeSignalsManager create(Context context) {
		return new AgeSignalsManager() {
			public Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request) {
				return Task.forException(new AgeSignalsException(AgeSignalsException.API_NOT_AVAILABLE,
						"The Age Signals API is not available on this device"));
			}
		};
	}
}
