// Stand-in for Play services' client interface, here the base of the three clients: no network, no account unless a test sets accountPresent.
package com.google.android.gms.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class GooglePlayServicesClient {
	/** Off by default; only tests turn it on. */
	public static boolean accountPresent;
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private boolean mConnecting, mConnected;

	protected GooglePlayServicesClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	/** Answers later on the main looper, as the service does. */
	public void connect() {
		mConnecting = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!mConnecting) return;
			mConnecting = false;
			if (accountPresent) {
				mConnected = true;
				mCallbacks.onConnected(null);
			} else {
				// Every failure here is SIGN_IN_REQUIRED; the service can report other codes.
				mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
			}
		});
	}

	public void disconnect() {
		mConnecting = mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onDisconnected();
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
