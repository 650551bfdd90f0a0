/*
 * Cycles a sprite through hidden, fading in, shown and fading out on a timer, and opens a link
 * from _up while it is not hidden. onManagedUpdate pins it near the camera's left edge at 90% of
 * screen height and steps the loop: hidden for 180 s, a 2 s fade in, shown for 15 s, then a 2 s
 * fade out.
 */
package org.andengine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES20;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteStain extends Sprite{
	final float INVISIBLETIME = 180;

	final float VISIBLETIME = 15;
	final int S_INVISIBLE = 0;
	final int S_APPEARING = 1;
	final int S_VISIBLE = 2;
	final int S_DISAPPEARING = 3;
	int curStatus = S_INVISIBLE;
	float time = 0;
	boolean wasTouch = false;
	Context context;
	private String APPNEXTID;
	
	float scrWidth, scrHeight;
	
	Camera camera = null;

	public SpriteStain(String APPNEXTID, Context context,Camera camera, float scrWidth,float scrHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		
		this.context = context;
		this.APPNEXTID = APPNEXTID;
		
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		setAlpha(0);
		
		this.camera = camera;
		this.scrWidth = scrWidth;
		this.scrHeight = scrHeight;
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
 
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if (camera == null) return;
		
		// The position is recomputed each frame so the sprite follows the camera: x is the camera
		// centre minus half the screen width plus half the sprite width.
		float newX = camera.getCenterX() - scrWidth*0.5f + getWidth()*0.5f; 
		setPosition( newX,  scrHeight*0.9f );
	
		time += pSecondsElapsed;
		
		switch (curStatus){
			case S_INVISIBLE:
				// time resets after every 180 s wait even when offline, so the online check
				// repeats once per wait instead of every frame.
				if (time > INVISIBLETIME){
					time = 0;
					if (isOnline()) curStatus = S_APPEARING;
				}
			break;
			case S_APPEARING:
				
				// Alpha rises 0.5 per second, so a full fade takes 2 s. time resets on reaching 1
				// so that the 15 s shown phase starts at that point.
				float alpha = getAlpha() + pSecondsElapsed*0.5f;
			
				if (alpha >= 1){
					alpha = 1;
					curStatus = S_VISIBLE;
					time = 0;
				}
				setAlpha(alpha);
			break;
			case S_VISIBLE:
				if (time > VISIBLETIME){
					time = 0;
					curStatus = S_DISAPPEARING;
				}
			break;
			case S_DISAPPEARING:
				alpha = getAlpha() - pSecondsElapsed*0.5f;
				
				if (alpha <= 0){
					alpha = 0;
					curStatus = S_INVISIBLE;
					time = 0;
				}
				
				setAlpha(alpha);
			break;
			default :
				curStatus = S_INVISIBLE;
		}

	}
	
	public void _up(final Context context) {

		if (curStatus != S_INVISIBLE){ 
			wasTouch = true; 
			
			String url = "https://admin.appnext.com/ClickUrl.html?id=" + APPNEXTID;
			
			Intent i = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the passed context is not an
			// Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse(url));
			context.startActivity(i);
		}		 
	}	
}
