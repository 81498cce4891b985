// Stand-in for AndEngine's Sound: silent; no volume or rate.
package org.andengine.audio.sound;

public class Sound {
	Sound() {}

	public void play() {}
}
