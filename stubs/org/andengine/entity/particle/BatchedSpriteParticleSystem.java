/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Spawns rateMin..rateMax particles a second, up to the maximum alive; each particle is a child. */
public class BatchedSpriteParticleSystem extends Entity {
	private final RectangleParticleEmitter mEmitter;
	private final float mRateMin, mRateMax;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final ArrayList<IParticleInitializer<UncoloredSprite>> mInitializers = new ArrayList<IParticleInitializer<UncoloredSprite>>();
	private final ArrayList<IParticleModifier<UncoloredSprite>> mModifiers = new ArrayList<IParticleModifier<UncoloredSprite>>();
	private final ArrayList<Particle<UncoloredSprite>> mParticles = new ArrayList<Particle<UncoloredSprite>>();
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	public BatchedSpriteParticleSystem(final RectangleParticleEmitter pEmitter, final float pRateMin, final float pRateMax,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0);
		mEmitter = pEmitter;
		mRateMin = pRateMin;
		mRateMax = pRateMax;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void addParticleInitializer(final IParticleInitializer<UncoloredSprite> pParticleInitializer) {
		mInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<UncoloredSprite> pParticleModifier) {
		mModifiers.add(pParticleModifier);
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mParticlesSpawnEnabled) {
			mParticlesDueToSpawn += (mRateMin + (float) Math.random() * (mRateMax - mRateMin)) * pSecondsElapsed;
			for (; mParticlesDueToSpawn >= 1; mParticlesDueToSpawn--) {
				// Spawns that find the maximum reached are dropped, yet the count still falls;
				// AndEngine keeps them due for later frames.
				if (mParticles.size() < mParticlesMaximum) {
					spawnParticle();
				}
			}
		}
		for (final Iterator<Particle<UncoloredSprite>> it = mParticles.iterator(); it.hasNext();) {
			final Particle<UncoloredSprite> particle = it.next();
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier<UncoloredSprite> modifier : mModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				it.remove();
				mChildren.remove(particle.getEntity());
			}
		}
	}

	private void spawnParticle() {
		final Particle<UncoloredSprite> particle = new Particle<UncoloredSprite>(new UncoloredSprite(
				mEmitter.getRandomX(), mEmitter.getRandomY(), mTextureRegion, mVertexBufferObjectManager));
		for (final IParticleInitializer<UncoloredSprite> initializer : mInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier<UncoloredSprite> modifier : mModifiers) {
			modifier.onInitializeParticle(particle);
		}
		mParticles.add(particle);
		// Each particle becomes a child entity here; AndEngine draws them through one sprite batch
		// instead of attaching them.
		attachChild(particle.getEntity());
	}
}
