/* Stand-in for the StartApp ad SDK (not served by any registry here): no ad network. */
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.view.View;

/** Shows nothing. */
public class Banner extends View {

	public Banner(Activity activity) {
		super(activity);
	}
}
