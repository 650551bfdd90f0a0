/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.util.adt.color;

public class Color {
	private final float mRed, mGreen, mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	/** Opaque, with the alpha in the top byte and red in the lowest. */
	public int getABGRPackedInt() {
		return 0xFF000000 | (Math.round(mBlue * 255) << 16) | (Math.round(mGreen * 255) << 8) | Math.round(mRed * 255);
	}
}
