// Stand-in for the Vungle SDK's AdConfig (not Vungle's code): the settings of one play. No ad is
// played on a screen here, so none of them is kept.
package com.vungle.warren;

public class AdConfig {
	public void setBackButtonImmediatelyEnabled(boolean enabled) {
	}

	public void setMuted(boolean muted) {
	}

	public void setAdOrientation(int orientation) {
	}
}
