// Stand-in for AndEngine's AudioOptions: the two flags only.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mMusic, mSound;

	public AudioOptions setNeedsMusic(boolean needs) {
		mMusic = needs;
		return this;
	}

	public AudioOptions setNeedsSound(boolean needs) {
		mSound = needs;
		return this;
	}

	public boolean needsMusic() { return mMusic; }
	public boolean needsSound() { return mSound; }
}
