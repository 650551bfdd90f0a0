/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.entity.particle;

import org.andengine.entity.Entity;

public class Particle<T extends Entity> {
	public boolean valueb1;
	private final T mEntity;
	private boolean mExpired;
	private float mVelocityX, mVelocityY;

	public Particle(final T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() {
		return mEntity;
	}

	public boolean isExpired() {
		return mExpired;
	}

	public void setExpired(final boolean pExpired) {
		mExpired = pExpired;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	/**
	 * Unlike AndEngine, no lifetime is tracked here, so particles never expire by themselves.
	 */
	void onUpdate(final float pSecondsElapsed) {
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
	}
}
