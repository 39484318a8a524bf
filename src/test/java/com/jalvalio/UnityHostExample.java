package com.jalvalio;

import static com.jalvalio.GameThread.call;
import static com.jalvalio.GameThread.idle;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalvalio.mopub.MoPubTestActivity;
import com.jalvalio.swarmplugin.SwarmPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays a Unity game's part, on Robolectric's device, calling every job of both
 * plug-ins with its activity. Run it with `mvn -q test -Dtest=UnityHostExample`; -D gives it other
 * values (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playTheGame() throws Exception {
		String bannerAdUnit = System.getProperty("banner.adUnit", "banner-ad-unit");
		String interstitialAdUnit = System.getProperty("interstitial.adUnit", "interstitial-ad-unit");
		String appId = System.getProperty("swarm.appId", "1234");
		String appKey = System.getProperty("swarm.appKey", "swarm-app-key");
		String score = System.getProperty("score", "100");
		ShadowLog.stream = System.out;

		ActivityController<MoPubTestActivity> game = Robolectric.buildActivity(MoPubTestActivity.class).setup();
		Activity activity = game.get();

		step("showBanner " + bannerAdUnit, () -> MoPubTestActivity.showBanner(activity, bannerAdUnit));
		ViewGroup.LayoutParams area = activity.findViewById(100).getLayoutParams();
		System.out.println("banner area: " + area.width + " x " + area.height);

		step("loadFUllPageBanner " + interstitialAdUnit,
				() -> MoPubTestActivity.loadFUllPageBanner(activity, interstitialAdUnit));
		System.out.println("isReady: " + MoPubTestActivity.isReady);
		for (int i = 1; i <= 2; i++) {
			step("showFullPageBanner, call " + i,
					() -> MoPubTestActivity.showFullPageBanner(activity, interstitialAdUnit));
		}
		step("destroyBanner", () -> MoPubTestActivity.destroyBanner(activity));

		step("initSwarm " + appId, () -> SwarmPluginActivity.initSwarm(activity, appId, appKey));
		step("submitScoreSwarm " + score, () -> SwarmPluginActivity.submitScoreSwarm(activity, score));
		step("showLeaderboardsSwarm", () -> SwarmPluginActivity.showLeaderboardsSwarm(activity));
		step("endSwarm", () -> SwarmPluginActivity.endSwarm(activity));

		System.out.println("== the game's activity is destroyed");
		game.pause().stop().destroy();
	}

	/** One call of the game's script: printed, made from the game thread, then the UI thread runs. */
	private static void step(String name, Runnable call) throws InterruptedException {
		System.out.println("== " + name);
		call(call);
		idle();
	}
}
