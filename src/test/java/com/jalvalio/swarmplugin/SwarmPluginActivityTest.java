/*
 * Checks the Swarm plug-in's static calls, each made from a separate thread by GameThread.call,
 * against the messages logged under the Swarm tag and the plug-in's static fields. Posted work,
 * including leaderboard lookups that answer on the main looper, runs only at idle(), so where a
 * test calls idle() decides what it can see.
 */
package com.jalvalio.swarmplugin;

import static com.jalvalio.GameThread.call;
import static com.jalvalio.GameThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.swarmconnect.Swarm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwarmPluginActivityTest {
	private final Activity activity = Robolectric.buildActivity(SwarmPluginActivity.class).setup().get();

	/** The plug-in and the Swarm stand-in keep static state that Robolectric does not reset. */
	@Before
	public void swarmNotSetUp() throws Exception {
		SwarmPluginActivity.globalLeaderBoard = null;
		SwarmPluginActivity.pendingScores.clear();
		SwarmPluginActivity.isStarted = false;
		// Swarm's flag is private with no setter, so it is cleared by reflection; the target is
		// null because the field is static.
		Field initialized = Swarm.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(null, false);
	}

	private static List<String> swarmLog() {
		return ShadowLog.getLogsForTag("Swarm").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void startAndEndSwarmSetIsStartedAndSwarmsActiveState() throws Exception {
		// No idle() follows: the flag and the setActive message are expected as soon as the game
		// thread's call returns.
		call(() -> SwarmPluginActivity.startSwarm(activity));
		assertTrue(SwarmPluginActivity.isStarted);
		call(() -> SwarmPluginActivity.endSwarm(activity));
		assertFalse(SwarmPluginActivity.isStarted);
		assertEquals(List.of("setActive SwarmPluginActivity", "setInactive SwarmPluginActivity"), swarmLog());
	}

	@Test
	public void initSwarmInitsOnceWithTheGivenAppId() throws Exception {
		call(() -> SwarmPluginActivity.initSwarm(activity, "1234", "key-1"));
		assertTrue(SwarmPluginActivity.isStarted);
		idle();
		// A second init with another app id is expected to log no second init line.
		call(() -> SwarmPluginActivity.initSwarm(activity, "999", "key-2"));
		idle();
		assertEquals(List.of("setActive SwarmPluginActivity", "init, app id 1234"), swarmLog());

		call(() -> SwarmPluginActivity.initSwarm(activity, "not-a-number", "key-3"));
		// The app id is parsed in posted UI work, so the bad value throws out of idle() rather
		// than out of call().
		assertThrows(NumberFormatException.class, () -> idle());
	}

	@Test
	public void showLeaderboardsShowsLeaderboard2070OnceItHasArrived() throws Exception {
		// Before idle() the leaderboard lookup has not answered, so nothing can be shown yet.
		call(() -> SwarmPluginActivity.showLeaderboardsSwarm(activity));
		assertFalse(swarmLog().stream().anyMatch(m -> m.startsWith("showLeaderboard")));
		idle();
		call(() -> SwarmPluginActivity.showLeaderboardsSwarm(activity));
		assertTrue(swarmLog().contains("showLeaderboard 2070"));
	}

	@Test
	public void submitScoreReachesLeaderboard2070OnlyOnceSwarmIsSetUp() throws Exception {
		// Swarm is not set up here, so the lookup answers null and no score is expected to reach a
		// leaderboard.
		call(() -> SwarmPluginActivity.submitScoreSwarm(activity, "12.5"));
		idle();
		assertFalse(swarmLog().stream().anyMatch(m -> m.startsWith("submitScore")));

		call(() -> SwarmPluginActivity.initSwarm(activity, "1234", "key"));
		idle();
		call(() -> SwarmPluginActivity.submitScoreSwarm(activity, "42.5"));
		idle();
		assertTrue(swarmLog().contains("submitScore 42.5 to leaderboard 2070"));

		// Called on the UI thread, the score runs before the lookup answers, and waits for it.
		SwarmPluginActivity.globalLeaderBoard = null;
		SwarmPluginActivity.submitScoreSwarm(activity, "7.5");
		idle();
		assertTrue(swarmLog().contains("submitScore 7.5 to leaderboard 2070"));

		// This parse fails on the game thread itself and call() rethrows it; the idle looper
		// afterwards shows nothing was posted before the throw.
		assertThrows(NumberFormatException.class,
				() -> call(() -> SwarmPluginActivity.submitScoreSwarm(activity, "lots")));
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}
}
