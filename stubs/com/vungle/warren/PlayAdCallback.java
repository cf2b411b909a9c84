// Stand-in for the Vungle SDK's callback (not Vungle's code).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * The Vungle stub's play calls only onAdStart, onAdViewed, onAdRewarded, the one-argument onAdEnd,
 * or onError.
 */
public interface PlayAdCallback {
	void creativeId(String creativeId);

	void onAdStart(String id);

	void onAdEnd(String id);

	void onAdEnd(String id, boolean completed, boolean isCTAClicked);

	void onAdRewarded(String id);

	void onAdClick(String id);

	void onAdViewed(String id);

	void onAdLeftApplication(String id);

	void onError(String id, VungleException exception);
}
