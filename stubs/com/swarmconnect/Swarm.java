// Stand-in for the Swarm SDK, which can't be had here. It signs no one in and reaches no server:
// init() records that Swarm is set up, and each call logs what the plug-in asked.
package com.swarmconnect;

import android.app.Activity;
import android.util.Log;

public class Swarm {
	private static boolean initialized = false;

	public static void setActive(Activity activity) {
		Log.i("Swarm", "setActive " + activity.getClass().getSimpleName());
	}

	public static void setInactive(Activity activity) {
		Log.i("Swarm", "setInactive " + activity.getClass().getSimpleName());
	}

	public static void init(Activity activity, int appId, String appKey) {
		initialized = true;
		Log.i("Swarm", "init, app id " + appId);
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static boolean isLoggedIn() {
		return initialized;
	}
}
