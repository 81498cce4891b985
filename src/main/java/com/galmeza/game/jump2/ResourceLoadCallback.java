/*
 * Load callback given to the resource task. Each progress event advances the scene's loading bar,
 * and completion loads textures and sounds and then sets up the game scene. That scene must
 * already exist, because onCreateScene assigns it before posting the load.
 */
package com.galmeza.game.jump2;

import com.galmeza.game.jump2.resource.LoadCallback;

/**
 * Обработчик событий процесса загрузки
 *
 */
class ResourceLoadCallback implements LoadCallback
{
	final JumpActivity activity;

	// ===========================================================
	// Constructors
	// ===========================================================

	ResourceLoadCallback(JumpActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onLoaded()
	{
		activity.loadResources();
		
		activity.gameScene.setup(activity);
	}
	
	@Override
	public void onProgress()
	{
		// Every progress event advances the bar by 4.0.
		activity.gameScene.getLoadingBar().setProgress(activity.gameScene.getLoadingBar().getProgress() + 4.0f);
	}
}
