// Stand-in for the MoPub SDK's interstitial, which can't be had here. It fetches and shows no ad:
// load() answers later on the main looper, as an ad server would, failing for an empty ad unit.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {
	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	private final String adUnitId;
	private MoPubInterstitialListener listener;
	private boolean ready = false;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setListener(MoPubInterstitialListener listener) {
		this.listener = listener;
	}

	public void load() {
		Log.i("MoPub", "interstitial load, ad unit " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = adUnitId != null && !adUnitId.isEmpty();
				if (listener == null) return;
				if (ready) listener.OnInterstitialLoaded();
				else listener.OnInterstitialFailed();
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		Log.i("MoPub", "interstitial show, ad unit " + adUnitId);
		ready = false;
	}

	public void destroy() {
		Log.i("MoPub", "interstitial destroy, ad unit " + adUnitId);
	}
}
