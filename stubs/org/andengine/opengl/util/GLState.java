// Stand-in for AndEngine's GLState: keeps the dither flag; no GL calls.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;

	public void enableDither() { mDither = true; }
	public void disableDither() { mDither = false; }
	public boolean isDitherEnabled() { return mDither; }
}
