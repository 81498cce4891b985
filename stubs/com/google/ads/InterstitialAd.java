// Stand-in for AdMob's InterstitialAd: no network or screen; loadAd readies it at once, show() presents and uses it up.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener mListener;
	private boolean mReady;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mReady = true;
		// Throws if no listener is set, unlike AdMob's InterstitialAd.
		mListener.onReceiveAd(this);
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		if (mReady) {
			mReady = false;
			mListener.onPresentScreen(this);
		}
	}
}
