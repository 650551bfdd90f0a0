/*
 * Exercises the live wallpaper service end to end on Robolectric. Each test starts from a fresh
 * service whose engine has gone through its create, surface and visibility callbacks. Tests then
 * feed it battery broadcasts, touches and main-looper time, and read back the scene's sprites and
 * fields. Time passes only through run, which idles the paused main looper so that frame ticks and
 * posted delays fire. Touches are given in scene coordinates and turned into surface pixels, and
 * started activities are read back from the application shadow.
 */
package com.lorrero.nuclearbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private LiveWallpaperService service;
	private WallpaperService.Engine engine;

	@Before
	public void start() {
		// a device's clock, far past App's 5 s reload interval
		SystemClock.setCurrentTimeMillis(1_000_000);
		// App keeps these in statics that outlive a test, so clearing them keeps one test's
		// settings from leaking into the next.
		App.sharedPref = null;
		App.lastPrefsLoad = 0;
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		// buildsTheSceneOnTheScreen checks that this surface maps to a 675×1200 scene.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
	}

	/**
	 * Advances the paused main looper's clock by millis and runs everything that falls due, in
	 * time order.
	 */
	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void battery(int level, int scale) {
		service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale));
		// 34 ms is just over one 33 ms frame at 30 fps (1000 / 30 in integer maths), so exactly
		// one tick reads the new level.
		run(34);
	}

	/** An ACTION_UP at the pixel of the scene point (x, y). */
	private void tap(float x, float y) {
		// Scene y grows upward while touch y grows downward, hence newScreenHeight - y. Both axes
		// then scale by surface size over scene size, so x 337.5 gives 337.5 × 1080 / 675 = 540.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				x * 1080 / service.newScreenWidth, (service.newScreenHeight - y) * 1920 / service.newScreenHeight, 0));
	}

	private void tap(Entity entity) {
		tap(entity.getX(), entity.getY());
	}

	private Intent nextStarted() {
		// Pops the next started activity's intent, or null when none is left, so each call sees a
		// later start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void buildsTheSceneOnTheScreen() {
		// The longer surface side maps to 1200 and the other keeps the aspect: 1080 / 1920 × 1200
		// = 675.
		assertEquals(675, service.newScreenWidth, 0.01);
		assertEquals(1200, service.newScreenHeight, 0.01);
		assertEquals(960, service.spriteBatery.getHeight(), 0.01);
		// The battery's width keeps the 502:1024 aspect at a height of 960, about 470.6.
		assertEquals(960 * 502 / 1024f, service.spriteBatery.getWidth(), 0.01);
		// Centred on the scene: half of 675 and half of 1200.
		assertEquals(337.5, service.spriteBatery.getX(), 0.01);
		assertEquals(600, service.spriteBatery.getY(), 0.01);
		assertEquals(191, service.regionStain.getWidth(), 0);
		assertEquals("100%", service.text.getText());
		Entity scene = service.spriteBatery.getParent();
		assertEquals(10, scene.getChildCount());
		assertSame(service.spriteBack, scene.getChildByIndex(0));
		assertSame(service.spriteStain, scene.getChildByIndex(9));
		for (int i = 1; i < 10; i++) {
			assertTrue(scene.getChildByIndex(i - 1).getZIndex() <= scene.getChildByIndex(i).getZIndex());
		}
		run(34);
		// the stain follows the centred camera to the scene's left edge
		assertEquals(191 / 2f, service.spriteStain.getX(), 0.01);
	}

	@Test
	public void showsTheChargeWhileVisible() {
		battery(57, 100);
		assertEquals("57%", service.text.getText());
		// The fluid scales in y by the charge fraction: 57 of 100 gives 0.57.
		assertEquals(0.57f, service.spriteFluidBack.getScaleY(), 0.0001);
		// The fluid bottom sits 26.3% of the battery's height below its centre, and the scaled
		// fluid's centre is half its scaled height above that. The top surface sprite sits 10% of
		// its own height below the fluid's top.
		float bottom = service.spriteBatery.getY() - service.spriteBatery.getHeight() * 0.263f;
		float top = bottom + service.spriteFluidBack.getHeight() * 0.57f;
		assertEquals(bottom, service.spriteFluidBack.getY() - service.spriteFluidBack.getHeight() * 0.57f / 2, 0.01);
		assertEquals(top - service.spriteFluidTop.getHeight() * 0.1f, service.spriteFluidTop.getY(), 0.01);
		// While hidden, the level still arrives but the text keeps 57% until the engine is visible
		// again and a frame runs.
		engine.onVisibilityChanged(false);
		battery(20, 100);
		assertEquals("57%", service.text.getText());
		engine.onVisibilityChanged(true);
		run(34);
		assertEquals("20%", service.text.getText());
	}

	@Test
	public void clampsTheChargeAndFallsBack() {
		// An empty battery shows as 1% and scales the fluid to 0.001, never to zero.
		battery(0, 100);
		assertEquals("1%", service.text.getText());
		assertEquals(0.001f, service.spriteFluidBack.getScaleY(), 0);
		// An over-scale level shows 100%, but the scale is not capped: 150 / 100 gives 1.5.
		battery(150, 100);
		assertEquals("100%", service.text.getText());
		assertEquals(1.5f, service.spriteFluidBack.getScaleY(), 0.0001);
		service.batteryLife = 0;
		// With a null intent the receiver falls back to a full charge of 100.
		service.mBatInfoReceiver.onReceive(service, null);
		assertEquals(100, service.batteryLife, 0);
	}

	@Test
	public void bottomButtonTintsTheFluidAndBubbles() {
		// The first tap dims the button to red 0.3, and the fluid top and bubble system B take the
		// fluid back's colour.
		tap(service.spriteBtnBottom);
		float red = service.spriteFluidBack.getRed();
		assertEquals(0.3f, service.spriteBtnBottom.getRed(), 0);
		assertEquals(red, service.spriteFluidTop.getRed(), 0);
		assertEquals(service.spriteFluidBack.getBlue(), service.particleBubbles1.B, 0);
		battery(100, 100);
		// A full charge and three seconds make sure bubbles exist before the second tap.
		run(3000);
		Entity bubble = service.particleBubbles0.getChildByIndex(0);
		assertEquals(red, bubble.getRed(), 0);
		// The second tap restores white, and on the next frame bubbles already alive are
		// recoloured too, not only new ones.
		tap(service.spriteBtnBottom);
		assertEquals(1, service.spriteBtnBottom.getRed(), 0);
		assertEquals(1, service.spriteFluidTop.getGreen(), 0);
		run(34);
		assertEquals(1, bubble.getRed(), 0);
	}

	@Test
	public void topButtonSquashesAndTogglesBubblesIgnoringTapsMidway() {
		tap(service.spriteBtnTop);
		run(34);
		// one frame of a 30 fps engine: 1/30 s at 5 a second
		assertEquals(1 - 5 / 30f, service.spriteBtnTop.getScaleX(), 0.02);
		run(170);
		assertFalse(service.particleBubbles0.isParticlesSpawnEnabled());
		// This tap lands about 0.2 s into the squash, before it has finished.
		tap(service.spriteBtnTop);
		run(400);
		assertEquals(1, service.spriteBtnTop.getScaleX(), 0);
		assertFalse(service.particleBubbles1.isParticlesSpawnEnabled());
		// A tap after the squash has finished is taken again, and it turns system 1's bubbles back
		// on.
		tap(service.spriteBtnTop);
		run(400);
		assertTrue(service.particleBubbles1.isParticlesSpawnEnabled());
	}

	@Test
	public void doubleTapOpensTheSettingsWithinItsWindow() {
		// Two taps 299 ms apart open Prefs in a new task, which Android requires when starting an
		// activity from a service context.
		tap(10, 10);
		run(299);
		tap(10, 10);
		Intent prefs = nextStarted();
		assertEquals(Prefs.class.getName(), prefs.getComponent().getClassName());
		assertTrue((prefs.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// None of the later pairs starts anything: 300 ms apart is outside the window, and so, by
		// this test, is a pair only 1 ms apart.
		run(300);
		tap(10, 10);
		run(300);
		tap(10, 10);
		run(1);
		tap(10, 10);
		assertNull(nextStarted());
	}

	@Test
	public void settingsScreenTurnsTheDoubleTapOff() {
		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		CheckBoxPreference option = (CheckBoxPreference) prefs.findPreference("doubletap");
		// The doubletap checkbox starts checked.
		assertTrue(option.isChecked());
		option.setChecked(false);
		// App rereads the preferences at most every 5 s: 4 s after the change the old value still
		// holds, and 5.1 s after it the new value does.
		run(4000);
		assertTrue(App.prfDoubleTap);
		run(1100);
		assertFalse(App.prfDoubleTap);
		// With the option off, taps 100 ms apart open nothing.
		tap(10, 10);
		run(100);
		tap(10, 10);
		assertNull(nextStarted());
	}

	@Test
	public void appReadsTheOptionsOnStart() {
		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("doubletap", false).commit();
		// With the last load at 0 and the clock at 1,000,000 ms the interval has long passed, so
		// onCreate reads the stored false at once.
		App.lastPrefsLoad = 0;
		((App) RuntimeEnvironment.getApplication()).onCreate();
		assertFalse(App.prfDoubleTap);
	}

	@Test
	public void resizeRebuildsTheSceneOnlyForANewSize() {
		Entity battery = service.spriteBatery;
		// The same size again keeps the scene objects. Turning to landscape rebuilds them with
		// 1920 mapped to 1200 and 1080 to 675.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
		assertSame(battery, service.spriteBatery);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1920, 1080);
		assertNotSame(battery, service.spriteBatery);
		assertEquals(1200, service.newScreenWidth, 0.01);
		assertEquals(675, service.newScreenHeight, 0.01);
		assertEquals(10, service.spriteBatery.getParent().getChildCount());
	}

	@Test
	public void bubblesRiseFromTheFluidAndExpireAtItsSurface() {
		battery(100, 100);
		// Full charge makes the fluid tall; the 1 to 10 range after 2 s allows for the random
		// spawn rate.
		run(2000);
		int spawned = service.particleBubbles0.getChildCount();
		assertTrue(spawned >= 1 && spawned <= 10);
		run(30000);
		// Every live bubble must lie above the fluid bottom and below the surface, which is the
		// fluid top less one bubble height.
		float bottom = service.spriteFluidBack.getY() - service.spriteFluidBack.getHeight() / 2;
		float surface = bottom + service.spriteFluidBack.getHeight() - service.regionBubble0.getHeight();
		int alive = service.particleBubbles0.getChildCount();
		assertTrue(alive >= 1 && alive <= 30);
		for (int i = 0; i < alive; i++) {
			float y = service.particleBubbles0.getChildByIndex(i).getY();
			assertTrue(y > bottom && y < surface);
		}
	}

	@Test
	public void stainAppearsOnlineAfterThreeMinutesAndOpensTheOffer() {
		tap(service.spriteStain);
		// The stain starts fading in once 3 minutes online have passed: at 180.5 s it is partly
		// shown, and 2 s later it is opaque.
		run(180500);
		assertTrue(service.spriteStain.getAlpha() > 0);
		run(2000);
		assertEquals(1, service.spriteStain.getAlpha(), 0);
		// Tapping the shown stain opens the offer link in a new task.
		tap(service.spriteStain);
		Intent offer = nextStarted();
		assertEquals(Intent.ACTION_VIEW, offer.getAction());
		assertEquals("https://admin.appnext.com/ClickUrl.html?id=YOUR_ADVERTISE_APP_KEY", offer.getDataString());
		assertTrue((offer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// About 15 s after it shows, the stain fades out and is fully transparent within 2 s more.
		run(15100);
		assertTrue(service.spriteStain.getAlpha() < 1);
		run(2000);
		assertEquals(0, service.spriteStain.getAlpha(), 0);
		assertNull(nextStarted());
	}

	@Test
	public void stainWaitsAnotherThreeMinutesWhenOffline() {
		ConnectivityManager cm = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// Offline, the 3-minute check finds no network and waits another 3 minutes, so nothing
		// shows at 300 s. Once the network is back, the check at 360 s shows the stain 60.5 s
		// later.
		shadowOf(cm).setActiveNetworkInfo(null);
		run(300000);
		assertEquals(0, service.spriteStain.getAlpha(), 0);
		shadowOf(cm).setActiveNetworkInfo(online);
		run(60500);
		assertTrue(service.spriteStain.getAlpha() > 0);
	}
}
