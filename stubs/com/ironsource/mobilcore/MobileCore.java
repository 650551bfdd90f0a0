/* Stand-in for the MobileCore ad SDK (not served by any registry here): no ad network. */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		ALL_UNITS
	}

	private static boolean stickeeShowing = false;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	/**
	 * Only records a flag; the SDK puts its stickee ad on screen.
	 */
	public static void showStickee(Activity activity) {
		stickeeShowing = true;
	}

	public static boolean isStickeeShowing() {
		return stickeeShowing;
	}

	/** There is no wall to show: the callback hears at once, as if the user closed it. */
	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		if (callback != null) callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
	}
}
