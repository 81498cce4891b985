// Stand-in for Play services' AppStateClient: building and connecting only, no cloud state.
package com.google.android.gms.appstate;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class AppStateClient extends GooglePlayServicesClient {
	AppStateClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		super(callbacks, failedListener);
	}

	public static class Builder {
		private final ConnectionCallbacks mCallbacks;
		private final OnConnectionFailedListener mFailedListener;

		/**
		 * The context is not kept, unlike Play services' builder.
		 */
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		public AppStateClient create() {
			return new AppStateClient(mCallbacks, mFailedListener);
		}
	}
}
