/*
 * Plays a squash animation when pressed and uses its midpoint to toggle bubble spawning. _up
 * starts the animation only from the idle state and stores the two bubble systems. onManagedUpdate
 * then shrinks scaleX at 5 per second down to 0.1, flips isSpawnEnabled on both systems, and grows
 * scaleX back to 1 before returning to idle.
 */
package com.lorrero.nuclearbattery;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBtnTop extends Sprite{
 
	final int ANIMATION_OFF = 0;
	final int ANIMATION_SCALE_DEC  = 1; 
	final int ANIMATION_SCALE_INC = 2; 
	
	int status;
 
	boolean isSpawnEnabled;
	
	ParticleBubbles bubblesFirst;
	ParticleBubbles bubblesSecond;

	float origX;
	
	public SpriteBtnTop(float pX, float pY, float koef, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth()*koef, pTextureRegion.getHeight()*koef, pTextureRegion,
				pVertexBufferObjectManager);
		status = ANIMATION_OFF;
		
		isSpawnEnabled = true; 
		
		// origX is pX plus half the width, so subtracting half the width times scaleX restores x
		// to pX at scale 1 and gives pX plus 0.45 times the width at the narrowest scale of 0.1.
		origX = getWidth()*0.5f + pX;
	} 

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) { 
		
		super.onManagedUpdate(pSecondsElapsed);
		
		if (status != ANIMATION_OFF){
		
			float scaleX = getScaleX();
			
			if (status == ANIMATION_SCALE_DEC){
				scaleX -= pSecondsElapsed*5.f;
				
				if (scaleX <= 0.1f){
					scaleX = 0.1f;
					status = ANIMATION_SCALE_INC;
				
					isSpawnEnabled = !isSpawnEnabled;
					
					if (bubblesFirst != null)
						bubblesFirst.setParticlesSpawnEnabled(isSpawnEnabled);
					if (bubblesSecond != null)
						bubblesSecond.setParticlesSpawnEnabled(isSpawnEnabled);
				}
				setScaleX(scaleX);
				setPosition( origX - getWidth()*0.5f*scaleX, getY());
			}
			else if (status == ANIMATION_SCALE_INC){
				
				scaleX += pSecondsElapsed*5.f;
				
				if (scaleX >= 1){
					scaleX =  1f;
					status = ANIMATION_OFF;
				}
				
				setScaleX(scaleX);
				
				setPosition( origX - getWidth()*0.5f*scaleX, getY() );
			}			
		}
	}
	public void _up(ParticleBubbles bubblesFirst, ParticleBubbles bubblesSecond) {
		// Presses during an animation are ignored, so spawning toggles once per completed shrink.
		if (status == ANIMATION_OFF){ 
			status = ANIMATION_SCALE_DEC;
			
			this.bubblesFirst = bubblesFirst;
			this.bubblesSecond = bubblesSecond;
		}
	} 
}
