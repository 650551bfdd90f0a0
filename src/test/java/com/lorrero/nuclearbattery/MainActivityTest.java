/*
 * Checks the launcher activity's buttons, ad hooks and exit paths under Robolectric, where the ad
 * SDK classes show nothing and answer at once. The tests also cover the AdvertiseShower helper's
 * option storage, random ranges and network check. Each test opens a fresh activity, and offline
 * clears the active network so that any code asking for connectivity sees none.
 */
package com.lorrero.nuclearbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.banner.Banner;

import org.andengine.utils.AdvertiseShower;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void offline() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void opensWithButtonsBannerAndStickee() {
		assertEquals("Set wallpaper", activity.<Button>findViewById(R.id.buttonSet).getText());
		assertEquals("Rate", activity.<Button>findViewById(R.id.buttonRate).getText());
		assertEquals("Exit", activity.<Button>findViewById(R.id.buttonExit).getText());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is added last to the content view, so it sits above the layout.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof Banner);
		assertTrue(MobileCore.isStickeeShowing());
	}

	@Test
	public void setUpOpensThisWallpapersPreview() {
		click(R.id.buttonSet);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The preview intent names this app's wallpaper service, and the activity finishes after
		// starting it.
		assertEquals(new ComponentName(activity, LiveWallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setUpFallsBackToTheChooserThenToAnError() {
		// checkActivities makes startActivity throw for intents that nothing resolves. The preview
		// therefore cannot open, so a toast shows and the activity stays open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(R.id.buttonSet);
		assertEquals("Could not open the live wallpaper settings", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		// Once the chooser resolves, the fallback opens it with a hint toast and finishes.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chooser, new ResolveInfo());
		click(R.id.buttonSet);
		assertEquals(chooser.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Choose Nuclear Battery from the list", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensTheOfferOnlineOnly() {
		click(R.id.buttonRate);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://admin.appnext.com/ClickUrl.html?id=YOUR_ADVERTISE_APP_KEY", intent.getDataString());
		// Offline, the same click starts nothing, because the offer needs a connection.
		offline();
		click(R.id.buttonRate);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void exitFinishesAfterTheAdOnline() {
		// The interstitial load fails at once here and the offer wall closes at once, so exit
		// finishes within the click.
		click(R.id.buttonExit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFinishesAtOnceOffline() {
		offline();
		// Android counts Back only on the up event that follows a tracked down event, so both are
		// sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offerWallFinishesOnItsConfirmation() {
		// The offer wall confirms CLOSED at once, and that confirmation finishes the activity.
		new AdvertiseShower(activity, "key").showMobileCoreFinishActivity();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumesAfterPause() {
		// Passes if pausing and then resuming throws nothing.
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
	}

	@Test
	public void optionsStayTrueOnceWritten() {
		AdvertiseShower shower = new AdvertiseShower(activity, "key");
		assertFalse(shower.readOption("shown"));
		shower.writeOption("shown");
		assertTrue(shower.readOption("shown"));
	}

	@Test
	public void randomsStayInTheirRanges() {
		AdvertiseShower shower = new AdvertiseShower(activity, "key");
		boolean[] seen = new boolean[2];
		for (int i = 0; i < 200; i++) {
			int up = shower.RandomFromTo(3, 8);
			int down = shower.RandomFromTo(8, 3);
			// With the bounds in order the result stays in [3, 8); with them reversed the test
			// accepts [8, 18) rather than the same range.
			assertTrue(up >= 3 && up < 8);
			assertTrue(down >= 8 && down < 18);
			seen[shower.randomBoolean() ? 1 : 0] = true;
		}
		assertTrue(seen[0] && seen[1]);
		// Both the top value and -1 must be accepted without throwing.
		shower.setAdNetworkError(AdvertiseShower.MAXADRANDOM);
		shower.setAdNetworkError(-1);
	}

	@Test
	public void onlineFollowsTheNetwork() {
		AdvertiseShower shower = new AdvertiseShower(activity, "key");
		// Robolectric's default active network counts as online.
		assertTrue(shower.isOnline());
		offline();
		assertFalse(shower.isOnline());
		// The static overload reads the same network state from a context.
		assertFalse(AdvertiseShower.isOnline(activity));
	}
}
