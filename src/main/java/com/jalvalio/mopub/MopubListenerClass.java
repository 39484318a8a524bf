/*
 * Receives load results for one MoPubInterstitial and copies them into MoPubTestActivity.isReady,
 * which decides whether that ad can be shown.
 */
package com.jalvalio.mopub;

import android.util.Log;

import com.mopub.mobileads.MoPubInterstitial;

public class MopubListenerClass implements MoPubInterstitial.MoPubInterstitialListener {
	private MoPubInterstitial interstitial;
	public MopubListenerClass(MoPubInterstitial ad)
	{
		interstitial = ad;
	}
	
	@Override
	public void OnInterstitialLoaded() {
		Log.i("Mopub","OnInterstitialLoaded MopubListenerClass");
    	// The load callback alone does not set the flag; the ad must also report itself ready.
    	if(interstitial.isReady())
    	{
    		Log.i("Mopub","OnInterstitialLoaded Success MopubListenerClass");
    		MoPubTestActivity.isReady = true; 	
    	}
	}

	@Override
	public void OnInterstitialFailed() {
		Log.i("Mopub","OnInterstitialFailed MopubListenerClass");
		MoPubTestActivity.isReady = false; 
	}
}
