/* Stand-in for the StartApp ad SDK (not served by any registry here): no ad network. */
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
