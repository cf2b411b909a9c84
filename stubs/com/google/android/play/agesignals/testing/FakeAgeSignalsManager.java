// Stand-in for Google Play's age signals library (not Google's code): a manager for tests whose
// check answers the result that was set last.
package com.google.android.play.agesignals.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;

public class FakeAgeSignalsManager implements AgeSignalsManager {
	private AgeSignalsResult next;

	public void setNextAgeSignalsResult(AgeSignalsResult result) {
		next = result;
	}

	public Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request) {
		return Task.forResult(next);
	}
}
