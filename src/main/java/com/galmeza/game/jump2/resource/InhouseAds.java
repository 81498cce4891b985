/*
 * Static holder of one banner and one interstitial for the game, which is their listener.
 * showBanner builds and loads both, setAvailable gates whether the interstitial may be shown, and
 * dismiss asks for the next one after a shown ad ends. Each showBanner call replaces the earlier
 * views and clears both flags.
 */
package com.galmeza.game.jump2.resource;

import android.widget.RelativeLayout;

import com.galmeza.game.jump2.RGame;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * The banner at the bottom of the screen and the full-screen fallback ad, with the game as their
 * AdListener
 */
public class InhouseAds
{
	private static RGame game;
	private static AdView banner;
	private static InterstitialAd interstitial;
	/**
	 * available is set from outside; shown marks an interstitial that has been shown and not yet
	 * dismissed.
	 */
	private static boolean available, shown;
	
	public static void showBanner(RGame game, AdSize size, String bannerUnitId, String fallbackUnitId)
	{
		InhouseAds.game = game;
		available = shown = false;
		
		banner = new AdView(game, size, bannerUnitId);
		banner.setAdListener(game);
		
		// Full width and its own height, pinned to the bottom of the game's root layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		game.getRootLayout().addView(banner, params);
		banner.loadAd(new AdRequest());
		
		interstitial = new InterstitialAd(game, fallbackUnitId);
		interstitial.setAdListener(game);
		interstitial.loadAd(new AdRequest());
	}
	
	public static void setAvailable(boolean value)
	{
		available = value;
	}
	
	/**
	 * Shows the full-screen ad if one is available and ready; otherwise asks for another.
	 */
	public static boolean tryShowInterstitial()
	{
		if (interstitial == null)
		{
			return false;
		}
		
		if (available && interstitial.isReady())
		{
			shown = true;
			interstitial.show();
			return true;
		}
		
		// A failed attempt asks for a new ad, so a later call may find one ready.
		interstitial.loadAd(new AdRequest());
		return false;
	}
	
	/**
	 * Type 1 is the full-screen ad, the only one shown on request.
	 */
	public static void show(int type)
	{
		if (type == 1)
		{
			tryShowInterstitial();
		}
	}
	
	/**
	 * Ends the shown full-screen ad and asks for the next one.
	 */
	public static void dismiss()
	{
		if (shown)
		{
			shown = false;
			// Does nothing unless an ad was shown, so an extra dismiss does not request again.
			interstitial.loadAd(new AdRequest());
		}
	}
	
	public static void hide()
	{
		if (banner != null)
		{
			// Removal is posted to the UI thread because views may only be changed there.
			game.runOnUiThread(() -> game.getRootLayout().removeView(banner));
		}
	}
}
