// Stand-in for full-screen ads: an ad caches at once and shows as a toast of its id.
package com.boontaran.android.ads;

import android.app.Activity;
import android.widget.Toast;

public abstract class FullAds {

	public interface Listener {
		void onFailed();
		void onCached();
		void onClosed();
	}

	private final Activity activity;
	private final String adId;
	private Listener listener;
	private boolean autoLoad, cached;

	protected FullAds(Activity activity, String adId) {
		this.activity = activity;
		this.adId = adId;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad && !cached) load();
	}

	public void load() {
		cached = true;
		if (listener != null) listener.onCached();
	}

	public void show() {
		if (!cached) return;
		cached = false;
		Toast.makeText(activity, adId, Toast.LENGTH_SHORT).show();
		if (listener != null) listener.onClosed();
		if (autoLoad) load();
	}
}
