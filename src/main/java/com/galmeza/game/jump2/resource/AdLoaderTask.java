/*
 * An AsyncTask that compares its first argument with AdProvider.TYPE_APP_PROMO off the UI thread
 * and hands the Boolean to the callback on the UI thread.
 */
package com.galmeza.game.jump2.resource;

import android.os.AsyncTask;

import com.galmeza.game.jump2.sdk.AdProvider;

import org.andengine.util.call.Callback;

/**
 * Finds in the background whether the ad type asked for is the in-house one
 */
public class AdLoaderTask extends AsyncTask<Integer, Void, Boolean>
{
	private final Callback<Boolean> callback;
	
	public AdLoaderTask(Callback<Boolean> callback)
	{
		this.callback = callback;
	}
	
	protected Boolean doInBackground(Integer... types)
	{
		// Only the first type is read, so execute needs at least one.
		return types[0] == AdProvider.TYPE_APP_PROMO;
	}
	
	protected void onPostExecute(Boolean inhouse)
	{
		callback.onCallback(inhouse);
	}
}
