/*
 * Drives the app as the system would in a single run. It brings the launcher activity through its
 * full lifecycle, then takes the wallpaper engine through its create, surface and visibility
 * callbacks before sending the battery broadcast. Last, it lets one second of main-looper time
 * pass so the scene can react.
 */
package com.lorrero.nuclearbattery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays Android's part and no more. Opens the launcher screen, then starts the wallpaper
 * as the picker does, sends the battery level given as -Dlevel and prints what a user would see.
 * Run: mvn -q test -Dtest=Launch -Dlevel=57
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int id : new int[] {R.id.buttonSet, R.id.buttonRate, R.id.buttonExit}) {
			System.out.println("Launcher button: " + ((Button) main.findViewById(id)).getText());
		}

		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		// A 1080×1920 portrait surface, the size the scene layout is built from.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		// Integer.getInteger reads the system property and falls back to 100 when it is absent or
		// not a number; a scale of 100 makes the level a percentage.
		service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", Integer.getInteger("level", 100)).putExtra("scale", 100));
		// Robolectric's main looper runs posted work only when idled; one second covers many frame
		// ticks, so the new level reaches the text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Wallpaper shows: " + service.text.getText());
	}
}
