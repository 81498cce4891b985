// Stand-in for AdMob's AdView: an empty view; loadAd reaches no network and answers onReceiveAd at once.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener mListener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		// Throws if no listener is set, unlike AdMob's AdView.
		mListener.onReceiveAd(this);
	}
}
