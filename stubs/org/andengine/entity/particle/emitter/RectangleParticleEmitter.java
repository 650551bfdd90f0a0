/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.entity.particle.emitter;

/** A random point of the rectangle around the given centre. */
public class RectangleParticleEmitter {
	private final float mCenterX, mCenterY, mWidth, mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getRandomX() {
		return mCenterX + ((float) Math.random() - 0.5f) * mWidth;
	}

	public float getRandomY() {
		return mCenterY + ((float) Math.random() - 0.5f) * mHeight;
	}
}
