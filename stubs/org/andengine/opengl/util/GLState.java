/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.opengl.util;

/** Keeps the switches' state only. */
public class GLState {
	private boolean mDitherEnabled;

	public void enableDither() {
		mDitherEnabled = true;
	}

	public void disableDither() {
		mDitherEnabled = false;
	}
}
