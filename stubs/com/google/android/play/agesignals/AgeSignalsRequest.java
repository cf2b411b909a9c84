// Stand-in for Google Play's age signals library (not Google's code): a request with no options.
package com.google.android.play.agesignals;

public class AgeSignalsRequest {
	private AgeSignalsRequest() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		public AgeSignalsRequest build() {
			return new AgeSignalsRequest();
		}
	}
}
