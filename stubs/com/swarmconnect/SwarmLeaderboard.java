// Stand-in for the Swarm SDK's leaderboard, which can't be had here. It reaches no server: a
// look-up answers later on the main looper, with null while Swarm has not been set up.
package com.swarmconnect;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SwarmLeaderboard {
	public interface GotLeaderboardCB {
		void gotLeaderboard(SwarmLeaderboard leaderboard);
	}

	private final int id;

	private SwarmLeaderboard(int id) {
		this.id = id;
	}

	public static void getLeaderboardById(final int id, final GotLeaderboardCB callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotLeaderboard(Swarm.isInitialized() ? new SwarmLeaderboard(id) : null);
			}
		});
	}

	public void showLeaderboard() {
		Log.i("Swarm", "showLeaderboard " + id);
	}

	public void submitScore(float score) {
		Log.i("Swarm", "submitScore " + score + " to leaderboard " + id);
	}
}
