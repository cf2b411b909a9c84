// Stand-in for the Vungle SDK's VungleSettings (not Vungle's code): the space that init and ads
// ask for.
package com.vungle.warren;

public class VungleSettings {
	private final long minimumSpaceForAd;
	private final long minimumSpaceForInit;

	private VungleSettings(Builder builder) {
		minimumSpaceForAd = builder.minimumSpaceForAd;
		minimumSpaceForInit = builder.minimumSpaceForInit;
	}

	public static class Builder {
		private long minimumSpaceForAd;
		private long minimumSpaceForInit;

		public Builder setMinimumSpaceForAd(long bytes) {
			minimumSpaceForAd = bytes;
			return this;
		}

		public Builder setMinimumSpaceForInit(long bytes) {
			minimumSpaceForInit = bytes;
			return this;
		}

		public VungleSettings build() {
			return new VungleSettings(this);
		}
	}
}
