/*
 * Starts the game and polls every 5 ms, running the queued main-looper tasks each time, until it
 * reports scene 2 or 20 seconds pass. It does not fail on timeout, so callers assert the scene
 * themselves.
 */
package com.galmeza.game.jump2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

/**
 * Does the Android host's part: starts GGJump2 and waits until the background load reaches the
 * main menu.
 */
final class Launch
{
	static GGJump2 start() throws InterruptedException
	{
		GGJump2 game = Robolectric.buildActivity(GGJump2.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		while (game.gameScene.getCurrentScene() != 2 && System.currentTimeMillis() < end)
		{
			idle();
			Thread.sleep(5);
		}
		// One more idle runs tasks posted by the switch to scene 2 itself.
		idle();
		return game;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
