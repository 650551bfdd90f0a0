/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinScale, mMaxScale;

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		mMinScale = pMinScale;
		mMaxScale = pMaxScale;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setScale(mMinScale + (float) Math.random() * (mMaxScale - mMinScale));
	}
}
