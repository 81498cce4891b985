/*
 * A static-instance holder for keyed sound effects and one looping music track, created by init on
 * an activity. loadSound and loadBackground turn a failed asset read into an
 * IllegalArgumentException carrying the file name; play with an unknown key does nothing.
 */
package com.galmeza.game.jump2.resource;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

import java.io.IOException;
import java.util.HashMap;

/*
 * Sound effects by key and the looping background music, from the factories' base path (mfx/).
 */
public class SoundPlayer {
	private static SoundPlayer instance;
	private final BaseGameActivity activity;
	/**
	 * Loading the same key again replaces the sound.
	 */
	private final HashMap<Integer, Sound> sounds = new HashMap<>();
	private Music music;

	private SoundPlayer(BaseGameActivity activity) {
		this.activity = activity;
	}

	public static void init(BaseGameActivity activity) {
		instance = new SoundPlayer(activity);
	}

	/**
	 * Null until init has run.
	 */
	public static SoundPlayer getInstance() {
		return instance;
	}

	public void loadSound(int key, String file) {
		try {
			sounds.put(key, SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, file));
		} catch (IOException e) {
			throw new IllegalArgumentException(file, e);
		}
	}

	public void play(int key) {
		Sound sound = sounds.get(key);
		if (sound != null) sound.play();
	}

	/**
	 * There is one background music; the key only names it at the call site.
	 */
	public void loadBackground(int key, String file) {
		try {
			music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, file);
		} catch (IOException e) {
			throw new IllegalArgumentException(file, e);
		}
		// Looping is set before play, so the track starts as soon as it loads and repeats.
		music.setLooping(true);
		music.play();
	}

	/**
	 * Focus can change before the music is loaded.
	 */
	public void pause() {
		if (music != null) music.pause();
	}

	public void resume() {
		// Resumes only music that has been loaded.
		if (music != null) music.resume();
	}
}
