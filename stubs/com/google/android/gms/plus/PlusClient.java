// Stand-in for Play services' PlusClient: building and connecting only, no profile or sharing.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient extends GooglePlayServicesClient {
	PlusClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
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

		public PlusClient build() {
			return new PlusClient(mCallbacks, mFailedListener);
		}
	}
}
