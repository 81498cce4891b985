/*
 * A singleton a game registers with. onEvent opens the registered game's market URL for result and
 * remembers the asking listener; handleActivityResult, fed from the activity's result callback,
 * then passes the result code to that listener once. Registering drops any listener still waiting.
 */
package com.galmeza.game.jump2.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmeza.game.jump2.sdk.AdProvider;
import com.galmeza.game.jump2.sdk.AdRequestListener;
import com.galmeza.game.jump2.sdk.AdResultListener;

/**
 * Opens the running game's store page for result and hands the result to the listener that asked
 */
public class LauncherImpl implements AdRequestListener
{
	/** Request code of the store page. */
	public static final int RC_STORE = 9003;
	
	/** Code answered when no game is registered. */
	public static final int NO_PROVIDER = -2;
	
	private static final LauncherImpl instance = new LauncherImpl();
	
	private AdProvider provider;
	
	/**
	 * Only the latest caller waits; a new onEvent replaces one still waiting.
	 */
	private AdResultListener waiting;
	
	public static LauncherImpl getInstance()
	{
		return instance;
	}
	
	public static void register(AdProvider provider)
	{
		instance.provider = provider;
		instance.waiting = null;
	}
	
	public void onEvent(int eventType, AdResultListener listener)
	{
		if (provider == null)
		{
			listener.onCodeReceived(NO_PROVIDER);
			return;
		}
		
		String url = provider.getMarketUrl();
		
		waiting = listener;
		((Activity) provider).startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), RC_STORE);
		// The URL goes to the listener right after the launch, before any result arrives.
		listener.onMessageReceived(url);
	}
	
	/**
	 * Takes only the store page's result; any other answers false.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode != RC_STORE)
		{
			return false;
		}
		
		if (waiting != null)
		{
			waiting.onCodeReceived(resultCode);
			// Cleared so a repeated result is not delivered twice.
			waiting = null;
		}
		
		return true;
	}
}
