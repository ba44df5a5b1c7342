// Stand-in for Chartboost's SDK: a rewarded video caches when online and plays to its end.
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(String location) {
		// reported on a later turn of the main looper
		activity.getMainExecutor().execute(() -> {
			NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			if (network != null && network.isConnected()) delegate.didCacheRewardedVideo(location);
			else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		});
	}

	public static void showRewardedVideo(String location) {
		// Reports a completed view with reward 1 at once, whether or not a video is cached;
		// Chartboost's SDK plays a video first.
		delegate.didCompleteRewardedVideo(location, 1);
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void setAutoCacheAds(boolean autoCacheAds) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
}
