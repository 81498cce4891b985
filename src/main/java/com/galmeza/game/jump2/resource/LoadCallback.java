/*
 * ResourceLoaderTask calls onProgress on the UI thread and onLoaded on its background thread.
 */
package com.galmeza.game.jump2.resource;

/*
 * Listener of ResourceLoaderTask.
 */
public interface LoadCallback {
	void onLoaded();
	void onProgress();
}
