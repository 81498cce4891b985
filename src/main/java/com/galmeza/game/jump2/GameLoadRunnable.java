/*
 * Posted by JumpActivity.onCreateScene to the UI thread; it starts a ResourceLoaderTask with the
 * given callback, which then drives the loading bar and the final resource setup.
 */
package com.galmeza.game.jump2;

import com.galmeza.game.jump2.resource.LoadCallback;
import com.galmeza.game.jump2.resource.ResourceLoaderTask;

/**
 * Запускает фоновую загрузку ресурсов
 *
 */
class GameLoadRunnable implements Runnable
{
	final JumpActivity activity;
	
	private final LoadCallback listener;

	GameLoadRunnable(JumpActivity activity, LoadCallback listener)
	{
		this.activity = activity;
		this.listener = listener;
	}

	public void run()
	{
		new ResourceLoaderTask().execute(listener);
	}
}
