// Stand-in for the AdMob banner view: an ad service is not rebuilt here. It is an empty view
// that only remembers the requests it was asked to load.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdRequest loadedRequest;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		loadedRequest = request;
		Log.i("AdView", "loadAd (stand-in, no ad is fetched)");
	}

	public AdRequest getLoadedRequest() {
		return loadedRequest;
	}
}
