// Stand-in for AdMob's interstitials.
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {

	public AdmobAds(Activity activity, String adId) {
		super(activity, adId);
	}
}
