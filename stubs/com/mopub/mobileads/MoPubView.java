// Stand-in for the MoPub SDK's banner view, which can't be had here. It fetches and shows no ad:
// it keeps its ad unit and logs what the plug-in asks of it.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
	private String adUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		Log.i("MoPub", "banner loadAd, ad unit " + adUnitId);
	}

	public void destroy() {
		Log.i("MoPub", "banner destroy, ad unit " + adUnitId);
	}
}
