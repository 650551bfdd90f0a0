/* Stand-in for the StartApp ad SDK (not served by any registry here): no ad network. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String developerId, String appId) {
	}

	public void onResume() {
	}

	/** There is no ad to load here. */
	public void loadAd(AdEventListener listener) {
		listener.onFailedToReceiveAd(new Ad());
	}

	public void onBackPressed() {
	}

	/**
	 * Shows nothing; StartApp's showAd displays the loaded ad.
	 */
	public void showAd() {
	}
}
