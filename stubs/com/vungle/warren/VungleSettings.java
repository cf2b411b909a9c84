// Stand-in for the Vungle SDK's VungleSettings (not Vungle's code): the space that init and ads
// ask for. Nothing is stored on the device here, so no space is checked.
package com.vungle.warren;

public class VungleSettings {
	public static class Builder {
		public Builder setMinimumSpaceForAd(long bytes) {
			return this;
		}

		public Builder setMinimumSpaceForInit(long bytes) {
			return this;
		}

		public VungleSettings build() {
			return new VungleSettings();
		}
	}
}
