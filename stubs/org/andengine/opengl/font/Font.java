/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	/** No glyph texture to fill here. */
	public void load() {
	}
}
