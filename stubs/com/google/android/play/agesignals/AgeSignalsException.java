// Stand-in for Google Play's age signals library (not Google's code).
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
	public static final int API_NOT_AVAILABLE = -1;

	private final int errorCode;

	public AgeSignalsException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
