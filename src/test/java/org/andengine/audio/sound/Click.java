/*
 * Overrides play so each call only adds one to the public plays count and makes no sound.
 */
package org.andengine.audio.sound;

// Counts its plays, for the tests that check the click sound.
public class Click extends Sound
{
	public int plays;

	@Override
	public void play()
	{
		plays++;
	}
}
