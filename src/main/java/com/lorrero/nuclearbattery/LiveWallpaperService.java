/*
 * Runs an AndEngine live wallpaper that draws a battery whose fluid level and percentage text
 * follow the device charge. onCreateEngineOptions sets a virtual scene size with 1200 units on the
 * longer side and builds the camera, onCreateResources loads one texture atlas per image plus the
 * font, and onCreateScene registers a per-frame handler and creates the scene. onPopulateScene,
 * and later any surface size change, build the sprites through LoadResources. A battery broadcast
 * receiver, registered in onResume and removed in onPause, writes batteryLife, which the frame
 * handler turns into fluid height and text. Touches are mapped into scene units and passed to the
 * buttons and stain, and a quick second tap opens Prefs.
 */
package com.lorrero.nuclearbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.util.adt.color.Color;
import org.andengine.utils.MScene;
import org.andengine.utils.SpriteDither;
import org.andengine.utils.SpriteStain;
import org.andengine.utils.Utils;

public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener    {
	
	
	
	/*buttons coord*/
	long lastTouch = 0;
	/*buttons coord*/

	/*scenes mgmt*/
	int homeScreensCount = 0;
	int currentScreen = 0; 
	/*scenes mgmt*/

	/*core propertyes*/
	long lastWeatherChange = 0;
	
	/*core propertyes*/

	/*global parameter*/
	float WIDTH = 1200;
	/**
	 * Physical pixel size of the display, and the virtual scene size derived from it that the
	 * camera and all sprite layout use.
	 */
	int realScreenWidth = 0;
	int realScreenHeight = 0;
	float newScreenWidth = 0;
	float newScreenHeight = 0;
	
	/**
	 * Position of the last touch in scene units, with Y measured from the bottom of the scene.
	 */
	float mTouchX = 0;
	float mTouchY = 0;
	
	/**
	 * Charge percentage set by mBatInfoReceiver; it stays 0 until the first broadcast, which the
	 * frame handler clamps to 1%.
	 */
	float  batteryLife;

	Font font;
	/**
	 * Its user data holds the last shown percentage as a string, and the frame handler compares
	 * against it to detect a change.
	 */
	Text text;
	
	/*global parameter*/

	/*resourses*/
	SpriteBtnBottom spriteBtnBottom;
	SpriteBtnTop spriteBtnTop;
	SpriteDither spriteBatery, spriteBack;
	Sprite spriteFluidBack, spriteFluidTop;
	ITextureRegion regionBattery, regionBack, regionBtnLeft, regionBtnBottom, regionBubble0, regionBubble1, regionFluidTop, regionFluidBack, regionStain;
	SpriteStain spriteStain;
	ParticleBubbles particleBubbles0, particleBubbles1;
	
	
	/*resourses*/

	
	
	
	@Override
	public LimitedFPSEngine onCreateEngine(EngineOptions pEngineOptions) {
	    // AndEngine's LimitedFPSEngine caps the frame rate at 30 frames per second.
	    return new LimitedFPSEngine(pEngineOptions, 30);
	}

	
	
	@Override
	public void _onTouch(MotionEvent pSceneTouchEvent) {
		if (pSceneTouchEvent==null) return;		
		
		// Pixels are scaled into scene units and Y is flipped so it counts from the bottom; on a
		// 1080x1920 screen with a 675x1200 scene, a touch at (540, 480) maps to (337.5, 900).
		mTouchX = pSceneTouchEvent.getX()*newScreenWidth/realScreenWidth;
		mTouchY = newScreenHeight - (pSceneTouchEvent.getY()*newScreenHeight/realScreenHeight);
		
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
		{
			if (spriteBtnBottom!=null) if (spriteBtnBottom.contains(mTouchX, mTouchY)) {				
				spriteBtnBottom._up(particleBubbles0, particleBubbles1, spriteFluidBack, spriteFluidTop);
			} 
			if (spriteBtnTop!=null) if (spriteBtnTop.contains(mTouchX, mTouchY)) {
				spriteBtnTop._up(particleBubbles0, particleBubbles1);
			}
			if (spriteStain!=null) if (spriteStain.contains(mTouchX, mTouchY)) {
				spriteStain._up(getApplicationContext());
			}
			
			// a second tap within 300 ms opens the settings
			long curTime = System.currentTimeMillis();
			// Opens Prefs only when the gap since the recorded tap is 2 to 299 ms and the option
			// is on. lastTouch is not updated on that path, so a third quick tap can open Prefs
			// again, while every other release records its time.
			if (((curTime - lastTouch)>1) && ((curTime - lastTouch)<300) && (App.prfDoubleTap))
    		{
    	        Intent myIntent = new Intent(Intent.ACTION_MAIN);
    	        myIntent.setClass(getApplicationContext(), Prefs.class);
    	        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
    	        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	        getApplicationContext().startActivity(myIntent);
    		} 
    		else
    		{
    			lastTouch = curTime;
    		}
		}
		// The engine's own touch handling still runs after the wallpaper's button checks.
		super._onTouch(pSceneTouchEvent);
	}

	/*scene mgmt*/
	

	private MScene mScene;
	/**
	 * Created in onCreateEngineOptions; onSurfaceChanged resizes and recenters it, and
	 * LoadResources passes it to SpriteStain.
	 */
	private Camera mCamera;
	
	/*scene mgmt*/

	/******************************************************* ANDENGINE LOAD **************************************/
	
	void getScreenWidthHeight()
	{
		// Reads the pixel size of the default display through WindowManager.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = wm.getDefaultDisplay();
		defaultDisplay.getMetrics(dm);
		realScreenWidth = dm.widthPixels;
		realScreenHeight = dm.heightPixels;
	}
	/* RESOURSES  */
	
	void LoadResources(boolean freeRes)
	{
		// LoadResources runs from onPopulateScene and after each surface size change, so the
		// scene's _freeEntities runs first, before the sprite set is rebuilt.
		mScene._freeEntities();
		float curWidth, curHeight;
		float koefScaleSprite; 
		
		/*battery*/
		curHeight = newScreenHeight*0.8f;
		// The battery takes 80% of the scene height, for example 960 of 1200 units; its width
		// comes from Utils.proportionalF, given the region's height, that target height and the
		// region's width.
		curWidth = Utils.proportionalF (regionBattery.getHeight(), curHeight, regionBattery.getWidth()); 
		
		// The battery sits at the centre of the scene, and every later sprite is placed by offsets
		// given as fractions of the battery's size.
		spriteBatery = new SpriteDither(newScreenWidth*0.5f, newScreenHeight*0.5f, curWidth, curHeight,regionBattery, getVertexBufferObjectManager());
		// After sortChildren the draw order from back to front is: back 10, fluid back 20, bubbles
		// 25 and 26, fluid top 46, battery 50, buttons and text 55, stain 200. The fluid therefore
		// shows between the back surface and the battery art.
		spriteBatery.setZIndex(50);
		mScene.attachChild(spriteBatery);

		/*battery*/
		
		/*calc scale*/
		koefScaleSprite = spriteBatery.getHeight()/regionBattery.getHeight();
		/*calc scale*/
		
		/*back surface*/
		spriteBack = new SpriteDither(spriteBatery.getX(), spriteBatery.getY(), curWidth, curHeight, regionBack, getVertexBufferObjectManager());
		spriteBack.setZIndex(10);
		mScene.attachChild(spriteBack);
		/*back surface*/
		
		/*left button*/
		float newPosX = spriteBatery.getX() + spriteBatery.getWidth()*(-0.45f);
		float newPosY = spriteBatery.getY() + spriteBatery.getHeight()*(0.28f);
		
		// koefScaleSprite is the battery's drawn height divided by its texture height. Buttons and
		// fluid are scaled by it so they keep their size relative to the battery art; a
		// 1000-pixel-high region drawn 960 high gives 0.96.
		spriteBtnTop = new SpriteBtnTop(newPosX, newPosY, koefScaleSprite, regionBtnLeft, getVertexBufferObjectManager());
		spriteBtnTop.setZIndex(55);
		mScene.attachChild(spriteBtnTop);
		/*left button*/
		
		/*bottom button*/
		newPosX = spriteBatery.getX() + spriteBatery.getWidth()*(0.205f);
		newPosY = spriteBatery.getY() + spriteBatery.getHeight()*(-0.315f);
		
		spriteBtnBottom = new SpriteBtnBottom (newPosX, newPosY, koefScaleSprite, regionBtnBottom, getVertexBufferObjectManager());
		spriteBtnBottom.setZIndex(55);
		mScene.attachChild(spriteBtnBottom);
		/*bottom button*/		
		
		/*water*/
		curHeight = regionFluidBack.getHeight()*koefScaleSprite;
		curWidth = regionFluidBack.getWidth()*koefScaleSprite;
		
		newPosX = spriteBatery.getX() + spriteBatery.getWidth()*(0);
		// The fluid's bottom edge lies 26.3% of the battery height below the battery centre, since
		// the sprite's Y is that edge plus half its height. The frame handler uses the same
		// formula, so the two must stay in step.
		newPosY = spriteBatery.getY() - (spriteBatery.getHeight()*0.263f) + curHeight*0.5f;
		
		spriteFluidBack = new Sprite(newPosX, newPosY, curWidth, curHeight, regionFluidBack, getVertexBufferObjectManager());
		spriteFluidBack.setZIndex(20);
		mScene.attachChild(spriteFluidBack);
		
		curHeight = regionFluidTop.getHeight()*koefScaleSprite;
		curWidth = regionFluidTop.getWidth()*koefScaleSprite;
		newPosX = spriteFluidBack.getX();
		// The surface strip is centred on the fluid's top edge, lowered by 10% of its own height
		// so it overlaps the fluid.
		newPosY = spriteFluidBack.getY() + spriteFluidBack.getHeight()*0.5f - curHeight*0.1f;
		
		spriteFluidTop = new Sprite(newPosX, newPosY, curWidth, curHeight, regionFluidTop, getVertexBufferObjectManager());
		spriteFluidTop.setZIndex(46);
		mScene.attachChild(spriteFluidTop);
		/*water*/
		
		/*bubbles*/
		particleBubbles0 = new ParticleBubbles(spriteFluidBack, regionBubble0, getVertexBufferObjectManager());
		particleBubbles0.setZIndex(25);
		mScene.attachChild(particleBubbles0);
		
		particleBubbles1 = new ParticleBubbles(spriteFluidBack, regionBubble1, getVertexBufferObjectManager());
		particleBubbles1.setZIndex(26);
		mScene.attachChild(particleBubbles1);
		/*bubbles*/
		
		/*text*/
		newPosX = spriteBatery.getX() + spriteBatery.getWidth()*(0.02f);
		newPosY = spriteBatery.getY() + spriteBatery.getHeight()*(0.38f);
		text = new Text(newPosX, newPosY, font, "100%", getVertexBufferObjectManager());
		text.setZIndex(55);
		mScene.attachChild(text);
		// Resets the stored percentage to "100" to match the full-height fluid just built. After a
		// rebuild on a battery that is not full, the next frame sees a difference and resizes the
		// fluid again.
		text.setUserData("100");
		/*text*/
		
		/*stain*/
		spriteStain = new SpriteStain("YOUR_ADVERTISE_APP_KEY", this, mCamera, newScreenWidth, newScreenHeight,regionStain, getVertexBufferObjectManager());
		spriteStain.setZIndex(200);
		mScene.attachChild(spriteStain);
		/*stain*/
		
		mScene.sortChildren();
	}
 /* RESOURSES  */

	/* ATLASES  */
	BitmapTextureAtlas[] atlases = new BitmapTextureAtlas[10];
	/* ATLASES  */
	
	/* ATLASES LOAD */
	void AtlasesLoad(boolean freeResources)
	{
		// Asset names below are resolved under the gfx/ folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		int curAtlas = 0;
		
		if (freeResources)
		{
			mScene._freeEntities();
			// Null slots are skipped; each loaded atlas is unloaded, its sources are cleared and
			// its slot is emptied.
			for (int i=0; i<atlases.length; i++)
			if (atlases[i] != null)
			{
				atlases[i].unload();
				atlases[i].clearTextureAtlasSources();
				atlases[i] = null;
			}
		}
				
		// Each image gets its own atlas sized to hold it, placed at 0,0. Nine of the ten slots are
		// filled in order through curAtlas.
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 502, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBattery = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "nuclear.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
					
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 502, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "back.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 26, 39, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBtnLeft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "btn_left.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 71, 75, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBtnBottom = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "btn_bottom.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 20, 20, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBubble0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "bubble0.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 20, 20, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionBubble1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "bubble1.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 369, 40, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionFluidTop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "fluid_top.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 370, 520, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionFluidBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "fluid_back.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		atlases[curAtlas] = new BitmapTextureAtlas(getTextureManager(), 191, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		regionStain = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[curAtlas], this, "stain.png", 0, 0);
		atlases[curAtlas].load();
		curAtlas++;
		
		/*set fonts*/
		if(font == null) {
		    // The font is created only when none exists, so repeated loads keep one green 50-size
		    // font taken from font.ttf on a 256x64 texture.
		    final int fontColor = new Color(0.0f, 1.0f, 0.0f).getABGRPackedInt(); 
			font = FontFactory.createFromAsset(mEngine.getFontManager(), mEngine.getTextureManager(), 256, 64, this.getAssets(), "font.ttf", 50, true, fontColor);
		    font.load();			
		}
		
	}
	
	
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
	{		
		// Options are refreshed and the display size is read before the textures load; the
		// callback below lets the engine continue to scene creation.
		App.getCommonOptions(getApplicationContext());		
		getScreenWidthHeight();
		
		AtlasesLoad(false);
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();	
		
	}
	
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{

		

		// FPSLogger serves only as a per-frame update handler. Both overrides replace its
		// behaviour, so it does no logging.
		mEngine.registerUpdateHandler(new FPSLogger() {			

			@Override
			public void reset() {
			}			
			@Override
			public void onUpdate(float pTime) {
				App.getCommonOptions(LiveWallpaperService.this);	
				
				// The cast truncates, so 89.6 shows as 89, and the result is clamped to 1..100.
				int percentage = (int) batteryLife;
				
				if (percentage>100) percentage = 100;
				if (percentage<1) percentage = 1;
					
				// The handler is registered before the scene exists, and the sprites appear only
				// once LoadResources has run, so early frames return here.
				if (text==null||spriteFluidBack==null||spriteFluidTop==null) return;
				int oldPercentage = Integer.parseInt(text.getUserData().toString());
				if (oldPercentage!=percentage)
				{
					text.setText(Integer.toString(percentage)+"%");
					text.setUserData(Integer.toString(percentage));
					
					// Scale uses the unclamped float charge, so 45.0 gives 0.45. A floor of 0.001
					// keeps the sprite from collapsing to zero height.
					float scaleY = batteryLife/100.f;
					if (scaleY<0.001f) scaleY = 0.001f;
					
					spriteFluidBack.setScaleY(scaleY);
					
					// getHeight is the unscaled height, so multiplying by scaleY keeps the bottom
					// edge fixed. With the battery centred at 600 and 960 high, that edge is at
					// 347.52, and a 500-high fluid at 0.45 is centred at 460.02.
					float newY = spriteBatery.getY() - (spriteBatery.getHeight()*0.263f) + spriteFluidBack.getHeight()*scaleY*0.5f;
					
					spriteFluidBack.setPosition(spriteFluidBack.getX(), newY);
					
					// The surface strip follows the scaled top edge with the same 10% overlap used
					// in LoadResources.
					newY = spriteFluidBack.getY() + spriteFluidBack.getHeight()*scaleY*0.5f - spriteFluidTop.getHeight()*0.1f;
					
					spriteFluidTop.setPosition(spriteFluidTop.getX(), newY);
					
				}
				

			}
		});		
		
		mScene = new MScene();
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);

	}

	@Override
	public EngineOptions onCreateEngineOptions() {		
		
		// Reads the pixel size so the virtual scene size can be derived before the camera is
		// built.
		getScreenWidthHeight();
		
		/*calculate scrsize*/
		if (realScreenHeight>realScreenWidth)
		{
			// The longer screen side becomes 1200 units and the shorter one is proportional:
			// 1080x1920 gives 675x1200, and 1920x1080 gives 1200x675.
			newScreenWidth = (WIDTH*realScreenWidth/(realScreenHeight));
			newScreenHeight = WIDTH;
		} else {
			newScreenWidth = WIDTH;
			newScreenHeight = (WIDTH*realScreenHeight/(realScreenWidth));
		}
		/*calculate scrsize*/
		
		
		
		this.mCamera = new Camera(0, 0, newScreenWidth, newScreenHeight);
		this.mCamera.setCenter(newScreenWidth/2, newScreenHeight/2);
		this.mCamera.setResizeOnSurfaceSizeChanged(true);		
		
		// Full screen, fixed portrait orientation, and FillResolutionPolicy stretching the camera
		// view over the whole surface.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.mCamera);
		
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, final int pWidth, final int pHeight) {
		
		
		// Only a real size change, such as a rotation, recomputes the virtual size and rebuilds
		// all sprites. The camera's surface size and centre are updated on every call.
		if ((realScreenWidth!=pWidth)||(realScreenHeight!=pHeight))
		{ 
			realScreenWidth = pWidth;
			realScreenHeight = pHeight;
			if (realScreenHeight>realScreenWidth)
			{
				//vertical
				newScreenWidth = (WIDTH*realScreenWidth/(realScreenHeight));
				newScreenHeight = WIDTH;
			}
			else 
			{
				//horisontal
				newScreenWidth = WIDTH;
				newScreenHeight = (WIDTH*realScreenHeight/(realScreenWidth));
			}			

			LoadResources(true);
		}
		
		
		this.mCamera.setSurfaceSize(0, 0, realScreenWidth, realScreenHeight);		
		this.mCamera.setCenter(newScreenWidth/2, newScreenHeight/2);
		
		super.onSurfaceChanged(pGLState, pWidth, pHeight);
		
	}
	

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {	
		
		// Builds the sprites once the scene exists; the scene-created callback above must already
		// have run.
		LoadResources(true);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}

	@Override
	protected synchronized void onResume ()
	{
		super.onResume();
    	try {
    		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
    		// level at once. Any exception during registration is ignored.
    		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    		registerReceiver(mBatInfoReceiver, filter);
    	} catch (Exception e)
    	{};		
	}
	
	@Override
	protected void onPause() 
	{
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which this catch absorbs.
			unregisterReceiver(mBatInfoReceiver);
    	} catch (Exception e)
    	{};
		super.onPause();	
	}


	 BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
		    @Override
		    public void onReceive(Context arg0, Intent intent) {
		        
		    //try to extract the battery level
		    try
		    {
		        int level = intent.getIntExtra("level", 0);
		        int scale = intent.getIntExtra("scale", 0);
        		// Charge is level divided by scale times 100, so level 45 of scale 50 gives 90.0.
        		// If this step throws, the raw level is used, and 100 if reading that throws too.
        		batteryLife = (float)level/scale*100;
		    }
		    catch(Exception e)
		    {			    
		    	try
		    	{
		    		int level = intent.getIntExtra("level", 0);
		    		batteryLife=level;
		    	}
		    	catch(Exception ex)
		    	{			    			    	
		    		batteryLife=100;
		    	}
		    			    	
		    	
		    }
		    
		    
		    }
		};
			

	
	/******************************************************* ANDENGINE LOAD **************************************/
	

}
