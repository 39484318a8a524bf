/*
 * Drives the MoPub plug-in's static calls as a game would: each is made from a separate thread by
 * GameThread.call, then idle() runs on the UI thread what that call posted, and only then are
 * checks made. Results are read from the layout, the static isReady flag and the messages logged
 * under the MoPub tag by MoPubView and MoPubInterstitial.
 */
package com.jalvalio.mopub;

import static com.jalvalio.GameThread.call;
import static com.jalvalio.GameThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoPubTestActivityTest {
	/**
	 * Built anew for each test, since JUnit makes a fresh instance per test method; setup() takes
	 * the activity through create, start and resume so its views exist.
	 */
	private final ActivityController<MoPubTestActivity> controller =
			Robolectric.buildActivity(MoPubTestActivity.class).setup();
	private final Activity activity = controller.get();

	private static List<String> adLog() {
		return ShadowLog.getLogsForTag("MoPub").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void showBannerAddsASixthOfTheDisplayHoldingALoadedBanner() throws Exception {
		call(() -> MoPubTestActivity.showBanner(activity, "banner-1"));
		idle();

		RelativeLayout area = activity.findViewById(100);
		Display display = activity.getWindowManager().getDefaultDisplay();
		ViewGroup.LayoutParams size = area.getLayoutParams();
		assertEquals(display.getWidth(), size.width);
		// Integer division: a display 480 pixels high gives a banner area 80 high.
		assertEquals(display.getHeight() / 6, size.height);
		assertEquals(1, area.getChildCount());
		assertTrue(area.getChildAt(0) instanceof MoPubView);
		assertTrue(adLog().contains("banner loadAd, ad unit banner-1"));
	}

	@Test
	public void loadFullPageBannerRaisesIsReadyOnlyWhenTheLoadSucceeds() throws Exception {
		call(() -> MoPubTestActivity.loadFUllPageBanner(activity, "full-1"));
		// The interstitial answers its load by posting to the main looper, so isReady can only
		// change once idle() has run that post.
		idle();
		assertTrue(MoPubTestActivity.isReady);

		// An empty ad unit makes the load fail, and the test expects that failure to clear the
		// flag the earlier load raised.
		call(() -> MoPubTestActivity.loadFUllPageBanner(activity, ""));
		idle();
		assertFalse(MoPubTestActivity.isReady);
	}

	@Test
	public void showFullPageBannerShowsOncePerGoodLoad() throws Exception {
		call(() -> MoPubTestActivity.loadFUllPageBanner(activity, "full-2"));
		idle();
		call(() -> MoPubTestActivity.showFullPageBanner(activity, "full-2"));
		idle();
		// Showing clears the interstitial's ready state, so the repeated show and the show after a
		// failed load are expected to log no second show line.
		assertFalse(MoPubTestActivity.isReady);
		call(() -> MoPubTestActivity.showFullPageBanner(activity, "full-2"));
		idle();

		call(() -> MoPubTestActivity.loadFUllPageBanner(activity, ""));
		idle();
		call(() -> MoPubTestActivity.showFullPageBanner(activity, ""));
		idle();

		List<String> shows = adLog().stream().filter(m -> m.startsWith("interstitial show"))
				.collect(Collectors.toList());
		assertEquals(List.of("interstitial show, ad unit full-2"), shows);
	}

	@Test
	public void destroyBannerDestroysTheBanner() throws Exception {
		call(() -> MoPubTestActivity.showBanner(activity, "banner-4"));
		idle();
		call(() -> MoPubTestActivity.destroyBanner(activity));
		idle();
		assertTrue(adLog().contains("banner destroy, ad unit banner-4"));
	}

	@Test
	public void destroyingTheActivityReleasesBothAds() throws Exception {
		// Both calls come before one idle(), so the load's answer stays queued until then;
		// destroying the activity is expected to log a destroy for each ad.
		call(() -> MoPubTestActivity.showBanner(activity, "banner-5"));
		call(() -> MoPubTestActivity.loadFUllPageBanner(activity, "full-5"));
		idle();
		controller.pause().stop().destroy();
		assertTrue(adLog().contains("banner destroy, ad unit banner-5"));
		assertTrue(adLog().contains("interstitial destroy, ad unit full-5"));
	}
}
