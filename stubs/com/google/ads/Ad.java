// Stand-in for AdMob's Ad: a marker for the ad a listener hears about, with no members.
package com.google.ads;

public interface Ad {
}
