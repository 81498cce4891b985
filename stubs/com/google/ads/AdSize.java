// Stand-in for AdMob's AdSize: only SMART_BANNER, with no dimensions.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
