/*
 * Shows MoPub banner and interstitial ads on an Activity passed in by the caller, using static
 * methods; each public entry point moves to that Activity's UI thread before it touches views or
 * ad objects. The banner path sizes a RelativeLayout container to the full window width and a
 * sixth of the window height, adds it to the window, and loads a centered MoPubView inside it. The
 * interstitial path has two steps: loadFUllPageBanner creates and loads the ad and attaches a
 * MopubListenerClass, which sets the shared isReady flag on success. showFullPageBanner shows the
 * ad only once that flag is true and then clears it, so each load allows one show.
 */
package com.jalvalio.mopub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * Static helpers that show ads on whatever Activity the caller passes. The banner and the
 * interstitial live in static fields, so only one of each is held, and creating a new one destroys
 * and replaces the old one.
 */
public class MoPubTestActivity extends Activity {
	/**
	 * MopubListenerClass sets this when an interstitial finishes loading; every new load and every
	 * show clear it.
	 */
	public static Boolean isReady = false;
	

	private static MoPubView mAdView = null; // banner 
	private static MoPubInterstitial interstitial = null; // fullpage
	
    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}

	/**
	 * The Context is cast to Activity, so passing anything else throws ClassCastException; the
	 * work is posted to the UI thread because it creates and attaches views.
	 */
	public static void showBanner(final Context context, final String adUnitID)
    {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run
                ()
            {
                createBanner(activity, adUnitID);
            }
        });
    }
	/**
	 * Must run on the UI thread, and the context must be an Activity.
	 */
	public static void createBanner(Context context, String adUnitID)
	{
		Window window = ((Activity) context).getWindow();
		int height = window.getWindowManager()
				.getDefaultDisplay().getHeight();
		int width = window.getWindowManager()
				.getDefaultDisplay().getWidth();

		Log.i("windio size", "width is " + width);
		Log.i("window size", "hieght is " + height);

		RelativeLayout rLayout = new RelativeLayout(context);

		rLayout.setId(100);
		// Integer division; for example, a 1080 by 1920 window gives a 1080 by 320 container.
		int viewHeight = height / 6;
		ViewGroup.LayoutParams viewLayout = new ViewGroup.LayoutParams(width,
				viewHeight);
	
		// Each call adds a container on top of the existing content, in place of the last banner's.
		window.addContentView(rLayout, viewLayout);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_HORIZONTAL is an on/off rule, so any nonzero subject such as this id turns it on
		// and centers the banner in the container.
		param.addRule(RelativeLayout.CENTER_HORIZONTAL,rLayout.getId());
		Log.i("mopub","before create MopubView");
		// The old banner's parent is the container added by the previous call, so that container
		// is taken out of its own parent before the new banner is built.
		if(mAdView != null)
		{
			mAdView.destroy();
			ViewGroup oldLayout = (ViewGroup) mAdView.getParent();
			((ViewGroup) oldLayout.getParent()).removeView(oldLayout);
		}
		mAdView = new MoPubView(context);
		mAdView.setLayoutParams(param);
		mAdView.setAdUnitId(adUnitID);
		if(mAdView != null)
		{
			Log.i("mopub","promoview is " + mAdView.toString());
			rLayout.addView(mAdView);
			mAdView.loadAd(); // load banner
		}
	}

	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	// release banner 
	    	// and release fullpage banner
	    	if(mAdView != null)
	    		mAdView.destroy();
	    	if(interstitial != null)
	    		interstitial.destroy();
	    }

	    public static void showFullPageBanner(final Context context,final String adUnitID)
	    {
	    	final Activity activity = (Activity) context;
	        activity.runOnUiThread(new Runnable()
	        {
                @Override
                public void run()
                {
                	MoPubTestActivity.showFullPage(activity, adUnitID);
                }     
	        });
	    }
	    
	    /**
	     * Does nothing unless the listener has reported a loaded ad, and adUnitID is not used;
	     * clearing isReady means another load is needed before the next show.
	     */
	    public static void showFullPage(Activity context,String adUnitID)
	    {
	    	Log.i("Mopub","showFullPageBanner");
	    	if(MoPubTestActivity.isReady)
	    	{
	    		interstitial.show();
	    		MoPubTestActivity.isReady = false;
	    	}
	    }
	    

		@Override
		protected void onResume() {
			super.onResume();
	    }

		/**
		 * Must run on the UI thread; isReady is reset first so that no show uses the old ad while
		 * the new one loads, and any earlier interstitial is destroyed and replaced.
		 */
		public static void loadFUllPageBanner2(Activity context,String adUnitID)
		{
			 isReady = false;
			 if(interstitial != null) interstitial.destroy();
			 interstitial = new MoPubInterstitial(context, adUnitID);
			 MopubListenerClass listener = new MopubListenerClass(interstitial);
			 interstitial.setListener(listener);
			 interstitial.load();
		}
	    public static void loadFUllPageBanner(final Activity context,final String adUnitID)
	    {
	    	context.runOnUiThread(new Runnable()
	    			{
                        @Override
                        public void run()
                        {
                            loadFUllPageBanner2(context, adUnitID);
                        }
	    			});
		}
	    
		/**
		 * Only destroys the banner; the field and its container stay, and the next createBanner
		 * call still removes that container.
		 */
		public static void destroyBanner(Context context)
		{
			Activity activity = (Activity) context;
			activity.runOnUiThread(new Runnable()
			{
                @Override
                public void run() {
                    if(mAdView != null) mAdView.destroy();
                }
			});

		}

		
}
