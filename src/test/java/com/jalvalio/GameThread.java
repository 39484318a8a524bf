package com.jalvalio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/** Plays Unity's script thread, which calls the plug-ins off the UI thread, then runs what they posted. */
public final class GameThread {
	/** Runs call on a thread of its own, as a game's script does, and rethrows what it threw. */
	public static void call(Runnable call) throws InterruptedException {
		AtomicReference<RuntimeException> thrown = new AtomicReference<>();
		Thread thread = new Thread(() -> {
			try {
				call.run();
			} catch (RuntimeException e) {
				thrown.set(e);
			}
		}, "UnityMain");
		thread.start();
		thread.join();
		if (thrown.get() != null) throw thrown.get();
	}

	/** Runs the work posted to the UI thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
