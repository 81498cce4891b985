// Stand-in for AndEngine's Music: keeps the playing and looping state; silent, no volume or seeking.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	Music() {}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean loop) { mLooping = loop; }
	public boolean isLooping() { return mLooping; }
}
