/*
 * When run, signs out through the game's sdkHelper; the game is its only state.
 */
package com.galmeza.game.jump2;

/**
 * Runs the sign-out on the UI thread
 */
class SignOutRunnable implements Runnable
{
	final RGame game;

	SignOutRunnable(RGame game)
	{
		this.game = game;
	}

	public void run()
	{
		game.sdkHelper.signOut();
	}
}
