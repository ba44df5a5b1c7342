/*
 * Runs the Android activity under Robolectric and calls its tracker methods directly with the
 * game's event numbers, then checks the toasts, dialogs and finishing that follow. The ad stubs
 * show each ad as a toast of its id, and the Chartboost stub decides the video outcome from the
 * shadowed network.
 */
package com.torravia.heroben;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private final SuperPlatformerAndroid activity = Robolectric.setupActivity(SuperPlatformerAndroid.class);

	private String toastAfter(int eventId) {
		activity.trackEvent(eventId);
		// Runs the tasks posted to the main looper, such as the Chartboost stub's cache result,
		// before the latest toast is read.
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startShowsGameAndAds() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
		toastAfter(106);
		toastAfter(106);
		assertEquals(3, ShadowToast.shownToastCount()); // the launch ad and two level ads
	}

	@Test
	public void videoUnlocksLevelWhenOnline() {
		assertEquals("Level unlocked", toastAfter(107));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// With no active network, the Chartboost stub reports INTERNET_UNAVAILABLE on its next
		// cache.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("Video not available", toastAfter(107));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitFinishes() {
		// 105 is the event the game sends for its EXIT button.
		toastAfter(105);
		assertTrue(activity.isFinishing());
	}
}
