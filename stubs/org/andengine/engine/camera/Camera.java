/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.engine.camera;

/** Keeps its centre; nothing is drawn, so the surface size is not used. */
public class Camera {
	private float mCenterX, mCenterY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		setCenter(pX + pWidth * 0.5f, pY + pHeight * 0.5f);
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() {
		return mCenterX;
	}

	/**
	 * Ignored here; AndEngine's Camera resizes itself with the surface when this is set.
	 */
	public void setResizeOnSurfaceSizeChanged(final boolean pResizeOnSurfaceSizeChanged) {
	}

	public void setSurfaceSize(final int pSurfaceX, final int pSurfaceY, final int pSurfaceWidth, final int pSurfaceHeight) {
	}
}
