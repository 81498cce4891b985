// Stand-in for AdMob's AdRequest: no targeting, keywords or test devices.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }
}
