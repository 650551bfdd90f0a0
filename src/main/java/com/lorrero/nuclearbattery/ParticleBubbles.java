/*
 * Emits bubble sprites along the bottom edge of a fluid sprite, sends them upward, and expires
 * each one once it nears the fluid's top. The R, G, B fields are shared with an anonymous modifier
 * that repaints every live bubble on each update, so a later _setColor call tints bubbles already
 * in flight as well as new ones.
 */
package com.lorrero.nuclearbattery;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* bubbles rising in the battery fluid */

public class ParticleBubbles extends BatchedSpriteParticleSystem{ 
	
	float R, G, B;

	public ParticleBubbles(final Sprite spriteFluid, ITextureRegion pTextureRegion,
		VertexBufferObjectManager pVertexBufferObjectManager) {
		
		// The emitter strip is centred on the fluid's x and sits at its lower edge (y minus half
		// the height). It is one texture width narrower than the fluid so bubbles stay inside it,
		// and it is 1 unit tall; 1 to 5 bubbles spawn per second, with at most 30 alive.
		super(   
				new RectangleParticleEmitter( 
						spriteFluid.getX() ,
						spriteFluid.getY() - spriteFluid.getHeight()*0.5f,
						spriteFluid.getWidth()-pTextureRegion.getWidth(), 1), 
				1, 5, 
				30, pTextureRegion, pVertexBufferObjectManager); 
 
		this.R = this.G = this.B = 1f;
	
		addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.1f,1f));
		addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(0, 0, 50, 100));
		
		IParticleModifier<UncoloredSprite> customParticleModifier = new IParticleModifier<UncoloredSprite>(){

			@Override
			public void onInitializeParticle(Particle<UncoloredSprite> pParticle) {
				
				pParticle.getEntity().setColor(R, G, B);
				
				pParticle.valueb1 = false;
			}

			@Override
			public void onUpdateParticle(Particle<UncoloredSprite> particle) {
				
				particle.getEntity().setColor(R, G, B);
		
				// expire bubbles that reached the fluid surface
				if (spriteFluid != null){
					final float particleY = particle.getEntity().getY();
					// The top limit is the fluid's y plus half its scaled height minus one bubble
					// height; for example, y 400, height 300, scaleY 1 and texture height 20 give
					// 530.
					final float lastY = spriteFluid.getY() + spriteFluid.getHeight()*spriteFluid.getScaleY()*0.5f - pTextureRegion.getHeight();
					if (particleY >= lastY ){
						particle.setExpired(true);
					}
				} 		    
			} 
		};		
		
		addParticleModifier(customParticleModifier);
	}
	 
	public void _setColor(float r,float g,float b){
		this.R = r; this.G = g; this.B = b;
	}
}
