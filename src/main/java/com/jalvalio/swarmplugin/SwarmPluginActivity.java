/*
 * Static helpers that connect a caller's Activity to Swarm, look up a leaderboard and submit
 * scores to it. isStarted records whether startSwarm or endSwarm ran last. initSwarm starts Swarm
 * if needed, then posts initialization to the UI thread. The leaderboard lookup is asynchronous:
 * its callback stores the result in globalLeaderBoard and submits pendingScores, which holds
 * scores sent before that.
 */
package com.jalvalio.swarmplugin;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

public class SwarmPluginActivity extends Activity {

	
	public static SwarmLeaderboard globalLeaderBoard = null;
	/** Scores submitted before a leaderboard arrived; the lookup callback submits them. */
	public static final ArrayList<Float> pendingScores = new ArrayList<Float>();
	public static Boolean isStarted = false;
	public static void startSwarm(Activity active)
	{
		isStarted = true;
		Swarm.setActive(active);
	}
	public static void endSwarm(Activity active)
	{
		isStarted = false;
		Swarm.setInactive(active);
	}
	public static void initSwarm(final Activity active ,final String appID, final String appKey)
	{
		if(!isStarted) startSwarm(active);
        active.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	initSwarmRunnable(active,appID,appKey);
            }
        });
	}
	public static void initSwarmRunnable(Activity active ,String appIdText, String appKey)
	{
		// Throws NumberFormatException if the text is not a whole number; Swarm is initialized
		// only once.
		int appID = Integer.parseInt(appIdText);
		if(!Swarm.isInitialized() ) {
			Swarm.init(active, appID, appKey);
		}
	}
	
	public static void showLeaderboardsSwarm(Activity active )
	{
		if(!Swarm.isInitialized() || !Swarm.isLoggedIn())
    	Swarm.init(active, 1430, "YOUR_SWARM_APP_KEY");
    	// This only starts the lookup; if no leaderboard has arrived by the check below, the call
    	// logs and shows nothing.
    	if(globalLeaderBoard == null)
    	{
    		initLeaderBoard(2070,active);
    	}
    	if(globalLeaderBoard != null)
    	{
    		globalLeaderBoard.showLeaderboard();
    		Log.i("SwarmPlugin","show leaderboard");
    	}
    	else
    	{
    		Log.i("SwarmPlugin","no leaderboard");
    	}	
	}
	public static void initLeaderBoard(int leaderboardID,Activity active )
	{
		SwarmLeaderboard.GotLeaderboardCB callback = new SwarmLeaderboard.GotLeaderboardCB()
		{
			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				// A null result leaves queued scores waiting for a later lookup.
				if(leaderboard != null)
				{
					SwarmPluginActivity.globalLeaderBoard = leaderboard;
					for(Float score : pendingScores) leaderboard.submitScore(score);
					pendingScores.clear();
				}			
			}
		};
		SwarmLeaderboard.getLeaderboardById(leaderboardID, callback);
	}
	public static void submitScoreSwarm(Activity active, String score)
	{
		if(globalLeaderBoard == null)
		{
			initLeaderBoard(2070,active);
		}
		// Parsed on the caller's thread, so a bad number throws here before anything is posted.
		final float scoreValue = Float.parseFloat(score);
		active.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				submitScoreSwarmRunnable(scoreValue);
			}
		});
		
	}
	
	public static void submitScoreSwarmRunnable(float score)
	{
		// If no leaderboard has arrived yet, the score waits for the lookup callback.
		if(globalLeaderBoard != null)
		{
			globalLeaderBoard.submitScore(score);
		}
		else
		{
			pendingScores.add(score);
		}
	}
}
