/*
 * Handles a press on the bottom button by flipping between two modes on each call. The tinted mode
 * greys the button and gives both fluid sprites and both bubble systems one shared random colour;
 * the plain mode resets all five to white.
 */
package com.lorrero.nuclearbattery;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.utils.Utils;

public class SpriteBtnBottom extends Sprite{

	boolean isColor = false;
	
	public SpriteBtnBottom(float pX, float pY, float koef, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth()*koef, pTextureRegion.getHeight()*koef, pTextureRegion,
				pVertexBufferObjectManager);
		
	}

	public void _up(ParticleBubbles bubblesFirst,
			ParticleBubbles bubblesSecond, Sprite spriteFluidBack,
			Sprite spriteFluidTop) {
		
		// If any of the four targets is null, nothing changes and the mode is not flipped.
		if (bubblesFirst != null && bubblesSecond != null &&
				spriteFluidBack != null && spriteFluidTop != null){
		
			isColor = !isColor;
		
			if (isColor){
		
				setColor(.3f,.3f,.3f);
				
				// Each channel is drawn independently from 0 to 1, and the same three values go to
				// all four targets, so fluid and bubbles match within one press.
				final float R = Utils.RandomFromToF(0, 1);
				final float G = Utils.RandomFromToF(0, 1);
				final float B = Utils.RandomFromToF(0, 1);
		
				spriteFluidBack.setColor(R,G,B);
				spriteFluidTop.setColor( R,G,B );
		
				bubblesFirst._setColor( R, G, B);
				bubblesSecond._setColor(R, G, B);
			}
			else{
				spriteFluidBack.setColor( 1f,1f,1f );
				spriteFluidTop.setColor(1f,1f,1f );
				bubblesFirst._setColor(1f, 1f, 1f);
				bubblesSecond._setColor(1f, 1f, 1f);
		
				setColor(1f, 1f, 1f);
			}
		}	
	}

}
