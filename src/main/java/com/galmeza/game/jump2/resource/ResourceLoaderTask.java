/*
 * Only the first listener is used; publishProgress posts onProgress to the UI thread, so it may
 * still run while onLoaded is working.
 */
package com.galmeza.game.jump2.resource;

import android.os.AsyncTask;

/*
 * Background load: reports progress on the UI thread, then runs the listener's onLoaded here.
 */
public class ResourceLoaderTask extends AsyncTask<LoadCallback, LoadCallback, Void> {
	@Override
	protected Void doInBackground(LoadCallback... listeners) {
		publishProgress(listeners[0]);
		listeners[0].onLoaded();
		return null;
	}

	@Override
	protected void onProgressUpdate(LoadCallback... listeners) {
		listeners[0].onProgress();
	}
}
