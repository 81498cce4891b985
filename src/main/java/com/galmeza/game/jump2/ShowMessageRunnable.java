/*
 * Holds a game and a message and, when run, shows that message as a short Toast using the game as
 * its Context.
 */
package com.galmeza.game.jump2;

import android.widget.Toast;

/**
 * Shows a message as a short Toast on the UI thread
 */
class ShowMessageRunnable implements Runnable
{
	final RGame game;
	
	private final String message;

	ShowMessageRunnable(RGame game, String message)
	{
		this.game = game;
		this.message = message;
	}

	public void run()
	{
		Toast.makeText(game, message, Toast.LENGTH_SHORT).show();
	}
}
