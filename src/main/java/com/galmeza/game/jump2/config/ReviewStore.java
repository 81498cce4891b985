/*
 * Wraps PreferenceStore with named keys for setup flags, the ads flag and a visit count, and shows
 * the rate dialog from a held Context. init must run before any other call, since it binds
 * PreferenceStore and creates the instance. The static flag methods work on preferences directly,
 * while getReviewCount, isEnabled and showRatingPrompt need the instance.
 */
package com.galmeza.game.jump2.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galmeza.game.jump2.R;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.galmeza.game.jump2.sdk.AdProvider;

/**
 * Stored settings: the screen class of the first start, ads on or off, and the rating prompt
 */
public class ReviewStore
{
	/**
	 * Null until init runs; each init replaces it.
	 */
	private static ReviewStore instance;
	
	private final Context context;
	
	private ReviewStore(Context context)
	{
		this.context = context;
	}
	
	public static void init(Context context)
	{
		PreferenceStore.init(context);
		instance = new ReviewStore(context);
	}
	
	public static ReviewStore getInstance()
	{
		return instance;
	}
	
	public static boolean isConfigured()
	{
		return PreferenceStore.getFlag("configured", false);
	}
	
	public static void setConfigured(boolean value)
	{
		PreferenceStore.putFlag("configured", value);
	}
	
	public static boolean isHighResolution()
	{
		return PreferenceStore.getFlag("high_resolution", false);
	}
	
	public static void setHighResolution(boolean value)
	{
		PreferenceStore.putFlag("high_resolution", value);
	}
	
	public static void setLargeScreen(boolean value)
	{
		PreferenceStore.putFlag("large_screen", value);
	}
	
	public int getReviewCount()
	{
		return PreferenceStore.getInt("review_count", 0);
	}
	
	/**
	 * Ads are on until the stored "ads_enabled" flag turns them off.
	 */
	public boolean isEnabled()
	{
		return PreferenceStore.getFlag("ads_enabled", true);
	}
	
	/**
	 * Counts a visit; from the given count on, asks the player to rate the game until they do.
	 */
	public void showRatingPrompt(int minCount)
	{
		// The new count is committed before the check, so a visit counts even if the dialog is
		// dismissed; with minCount 3 the third and every later call show it while "rated" is
		// false.
		int count = getReviewCount() + 1;
		
		PreferenceStore.putInt("review_count", count, true);
		
		if (count >= minCount && !PreferenceStore.getFlag("rated", false))
		{
			new AlertDialog.Builder(context)
				.setTitle(R.string.rate_title)
				.setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_yes, (dialog, which) ->
				{
					PreferenceStore.putFlag("rated", true);
					// The context must also be an AdProvider to give the store link; "rated" is
					// set first, so the prompt stops once the player agrees.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((AdProvider) context).getMarketUrl())));
				})
				.setNegativeButton(R.string.rate_later, null)
				.show();
		}
	}
}
