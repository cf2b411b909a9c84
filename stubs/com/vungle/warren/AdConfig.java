// Stand-in for the Vungle SDK's AdConfig (not Vungle's code): the settings of one play.
package com.vungle.warren;

public class AdConfig {
	private boolean backButtonImmediatelyEnabled;
	private boolean muted;
	private int adOrientation;

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
		backButtonImmediatelyEnabled = enabled;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public void setAdOrientation(int orientation) {
		adOrientation = orientation;
	}
}
