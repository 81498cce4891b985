/*
 * When run, starts the sign-in through the game's sdkHelper; the game is its only state.
 */
package com.galmeza.game.jump2;

/**
 * Runs the sign-in the player asked for on the UI thread
 */
class SignInRunnable implements Runnable
{
	final RGame game;

	SignInRunnable(RGame game)
	{
		this.game = game;
	}

	public void run()
	{
		game.sdkHelper.signIn();
	}
}
