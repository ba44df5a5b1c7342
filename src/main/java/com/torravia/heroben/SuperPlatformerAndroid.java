/*
 * Hosts the libGDX game inside an inflated full-screen layout and acts as its GameTracker, turning
 * ids that the game reports into ad and exit actions. Ids from trackScreen and trackEvent are
 * posted to a Handler: 106 shows the AdMob interstitial, 107 starts the Chartboost rewarded-video
 * flow, and 105 exits. A StartApp ad is loaded at launch and shown as soon as it is cached. The
 * rewarded flow shows a progress dialog while caching, then cbDelegate either plays the video or
 * reports a failure. On completion it calls game.onVideoCompleted. Each activity lifecycle step is
 * forwarded to Chartboost.
 */
package com.torravia.heroben;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {

    private static final String TAG = "SuperPlatformerAndroid";

    private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
    private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";
    private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

	private RelativeLayout mainLayout;
	private SuperPlatformer game;
	
	private FullAds enterAds;
	private FullAds levelAds;
	
	/**
	 * Created during field initialization, so it is bound to the looper of the thread that
	 * constructs the activity.
	 */
	private Handler handler = new HandlerExtension();
	
	private ProgressDialog progress;
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView below, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
		setContentView(mainLayout);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        
        game = new SuperPlatformer(this);
        
        // The returned game view is added into mainLayout rather than set as the whole content
        // view.
        View gameView = initializeForView(game, config);
        
        mainLayout.addView(gameView);
        
        enterAds = new StartappAds(this,STARTAPP_ID);
        enterAds.setListener(new FullAds.Listener(){

			@Override
			public void onFailed() {
			}

			@Override
			public void onCached() {
				// Shown as soon as caching finishes, so the launch ad appears without any trigger
				// from the game; failures and closes are ignored.
				enterAds.show();
			}

			@Override
			public void onClosed() {
			}
        	
        });
        enterAds.load();
        
        
        levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
        levelAds.setAutoLoad(true);
		
		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        // With auto caching off, a rewarded video exists only after loadRewardedVideo asks for
        // one.
        Chartboost.setAutoCacheAds(false); 	
        Chartboost.setDelegate(cbDelegate);
        
        // Created once and reused: loadRewardedVideo shows it, and the cached or failed callback
        // dismisses it.
        progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
        
	}
	
	
	private ChartboostDelegate cbDelegate = new ChartboostDelegate() 
    {

		@Override
		public void didCacheRewardedVideo(String location) {
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			// Closes the dialog opened by loadRewardedVideo, then plays the video just cached for
			// the same location.
			progress.dismiss();
			showRewardedVideo();
		}
		@Override
		public void didCompleteRewardedVideo(String location,int reward) {
			super.didCompleteRewardedVideo(location,reward);
			Gdx.app.log(TAG, "Video Completed");
			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
			// The reward amount is ignored; the game is only told that a video finished.
			videoCompleted();
		}
    	
		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			super.didFailToLoadRewardedVideo(location, error);
			Gdx.app.log(TAG, "Video failed : " + error );
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
		}
    	
    };
    
   

	private void loadRewardedVideo() {
		// Caching completes asynchronously, and the result arrives through cbDelegate.
		Chartboost.cacheRewardedVideo("Game Over");	
		progress.show();
	}
	
	private void showRewardedVideo(){
		Chartboost.showRewardedVideo("Game Over");
	}
	
	private void videoCompleted() {
		game.onVideoCompleted();
	}
	
	public void exitApp() {
		Gdx.app.log(TAG, "exit ");
		Gdx.app.exit();
	}
    
	@Override
	public void trackScreen(int screenId) {
		Gdx.app.log(TAG, "trackScreen, id=" + screenId);
		// The id becomes the message's what field, so screen ids and event ids share one number
		// space and the handler treats them alike.
		handler.sendEmptyMessage(screenId);
	}

	@Override
	public void trackEvent(int eventId) {
		Gdx.app.log(TAG, "trackEvent, id=" + eventId);
		handler.sendEmptyMessage(eventId);
		
	}
	
	// Handler runs on the Android main thread
	// to process events sent from another thread
	private final class HandlerExtension extends Handler {

        @Override
        public void handleMessage(Message msg) {
                // ids 1, 2, 3 and 101 to 104 are ignored
                if (msg.what == 106){
                		if(levelAds != null) {
                			levelAds.show();
                		}
                }
                
                else if (msg.what == 107){
	            	// For example, event 107 shows the dialog and caches a video. If caching
	            	// succeeds, the video plays, and on completion the game's onVideoCompleted
	            	// runs.
	            	loadRewardedVideo();
	            }
                
                else if (msg.what == 105){
	            	// Id 105 ends the app through libGDX rather than finishing the activity
	            	// directly.
	            	exitApp();
	            }
        }
}
	
	// code for chartboost
	@Override
    public void onBackPressed()
    {
        // If an interstitial is on screen, close it. Otherwise continue as normal.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }
	 @Override
     protected void onStart()
     {
         // Chartboost is notified before the activity's own handling at each lifecycle step, here
         // and in the overrides below.
         Chartboost.onStart(this);
         super.onStart();
     }

     @Override
     protected void onResume()
     {
         Chartboost.onResume(this);
         super.onResume();
     }

     @Override
     protected void onPause()
     {
         Chartboost.onPause(this);
         super.onPause();
     }

     @Override
     protected void onStop()
     {
         Chartboost.onStop(this);
         super.onStop();
     }

     @Override
     protected void onDestroy()
     {
         Chartboost.onDestroy(this);
         super.onDestroy();
     }
	
}
