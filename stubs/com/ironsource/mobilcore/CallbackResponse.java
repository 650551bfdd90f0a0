/* Stand-in for the MobileCore ad SDK (not served by any registry here): no ad network. */
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		CLOSED
	}

	void onConfirmation(TYPE res);
}
