// Stand-in for Google Play's age signals library (not Google's code).
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;

public interface AgeSignalsManager {
	Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request);
}
