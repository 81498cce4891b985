/*
 * Robolectric tests for sign-in, achievements, leaderboards, activity results, banner and fallback
 * ads, promo gating, store links, the rating prompt and the launcher, each on a launched game.
 * GooglePlayServicesClient.accountPresent decides whether sign-in succeeds here. reset restores it
 * and the achievement map after each test, because both are static and would carry over. L records
 * listener calls. The other helpers wrap repeated steps: reading started activities, finding the
 * banner, and switching AdManager.adsEnabled around one call.
 */
package com.galmeza.game.jump2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IdentityMap;
import com.galmeza.game.jump2.ads.Achievement;
import com.galmeza.game.jump2.ads.AchievementStore;
import com.galmeza.game.jump2.launcher.LauncherImpl;
import com.galmeza.game.jump2.resource.GameHelper;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.galmeza.game.jump2.scene.PromoAdController;
import com.galmeza.game.jump2.sdk.AdManager;
import com.galmeza.game.jump2.sdk.AdResultListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
	/**
	 * ACH is the action and request code that next() produces for the achievements screen; STORE
	 * is the game's own store link.
	 */
	static final String ACH = "com.google.android.gms.games.VIEW_ACHIEVEMENTS 9002", STORE = "market://details?id=com.galmeza.game.jump2";

	static class L implements JumpActivity.SignInListener, AdResultListener
	{
		/**
		 * code starts at 99 so a delivered result code can be told apart from no call at all.
		 */
		int in, out, code = 99;
		String msg;
		public void onSignInSucceeded() { in++; }
		public void onSignOut() { out++; }
		public void onMessageReceived(String m) { msg = m; }
		public void onCodeReceived(int c) { code = c; }
	}

	@After
	public void reset()
	{
		GooglePlayServicesClient.accountPresent = false;
		AchievementStore.getInstance().getData().getMap().clear();
	}

	static String next(GGJump2 g)
	{
		IntentForResult r = shadowOf(g).getNextStartedActivityForResult();
		// The result is formatted as "action requestCode", or null when nothing was started for a
		// result, which lets tests assert that nothing more opened.
		return r == null ? null : r.intent.getAction() + " " + r.requestCode;
	}

	static AdView banner(GGJump2 g)
	{
		RelativeLayout l = g.getRootLayout();
		for (int i = 0; i < l.getChildCount(); i++)
			if (l.getChildAt(i) instanceof AdView) return (AdView) l.getChildAt(i);
		return null;
	}

	static boolean promo(RGame a, GGJump2 g, boolean ads)
	{
		// Seeding makes the promo's random pick repeatable, so the counts asserted later are
		// fixed.
		MathUtils.random.setSeed(2);
		AdManager.adsEnabled = ads;
		AdManager.showPromoteAds(a, true);
		// adsEnabled is back to true before showFallbackAd, so only showPromoteAds sees the chosen
		// value; a promo that showed has used up the fallback ad, so the call then reports false.
		AdManager.adsEnabled = true;
		boolean shown = !AdManager.showFallbackAd(false);
		g.onDismissScreen(null);
		return shown;
	}

	static boolean local(GGJump2 g, boolean ads)
	{
		AdManager.adsEnabled = ads;
		// true marks an end-game call.
		boolean r = AdManager.showLocalAds(g, g.gameScene, true);
		AdManager.adsEnabled = true;
		return r;
	}

	static AlertDialog back(GGJump2 g)
	{
		assertTrue(g.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		// The latest dialog may be one shown by an earlier call, which ratingPrompt relies on.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog d, int button)
	{
		d.getButton(button).performClick();
		// idle runs whatever the click posted to the main looper.
		Launch.idle();
	}

	@Test // The quiet sign-in at the start fails and the game runs on
	public void quietSignInFails() throws Exception
	{
		GGJump2 g = Launch.start();
		assertEquals(2, g.gameScene.getCurrentScene());
		assertFalse(g.isSignedIn());
		// Without an account, the start-up sign-in ends with SIGN_IN_REQUIRED, leaves nothing
		// pending and records no error.
		assertEquals(ConnectionResult.SIGN_IN_REQUIRED, g.getConnectionResult().getErrorCode());
		assertFalse(g.isSignInPending());
		assertNull(g.getSignInError());
	}

	@Test // showAchievements before the sign-in signs in, tells the listener, opens the screen once
	public void signInOpensAchievementsOnce() throws Exception
	{
		GGJump2 g = Launch.start();
		L l = new L();
		g.setSignInListener(l);
		GooglePlayServicesClient.accountPresent = true;
		g.showAchievements();
		// The screen opens only after idle lets the sign-in finish, and only once.
		assertNull(next(g));
		Launch.idle();
		assertTrue(g.isSignedIn());
		assertEquals(1, l.in);
		assertEquals(ACH, next(g));
		assertNull(next(g));
		// A later sign-in calls the listener again but does not reopen achievements, so the
		// request was used up.
		g.signOut();
		g.signIn();
		Launch.idle();
		assertEquals(2, l.in);
		assertNull(next(g));
	}

	@Test // Signed in: achievements retried before their screen, leaderboards, score, sign-out
	public void signedInServices() throws Exception
	{
		GooglePlayServicesClient.accountPresent = true;
		GGJump2 g = Launch.start();
		assertTrue(g.isSignedIn());
		IdentityMap<Integer, Achievement> m = AchievementStore.getInstance().getData().getMap();
		m.clear();
		String[] ids = {"a1", "a2", "a3", null};
		// Entry a1 (second argument true) gets its preference flag set by showAchievements, and a3
		// (false) does not; a2 starts flagged, and the entry with a null id is included too.
		for (int i = 0; i < 4; i++) m.put(i, new Achievement(ids[i], i != 2));
		PreferenceStore.putFlag("a2", true);
		g.showAchievements();
		assertTrue(PreferenceStore.getFlag("a1", false));
		assertFalse(PreferenceStore.getFlag("a3", false));
		assertEquals(ACH, next(g));
		g.showLeaderboards();
		// Leaderboards use the same request code 9002 as achievements.
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD 9002", next(g));
		g.submitScore(1234);
		assertEquals(1234, g.getGamesClient().lastScore);
		L l = new L();
		g.setSignInListener(l);
		g.signOut();
		assertEquals(1, l.out);
		assertFalse(g.isSignedIn());
	}

	@Test // The launcher keeps its own result, GameHelper takes only its own request code
	public void activityResults() throws Exception
	{
		GGJump2 g = Launch.start();
		g.signIn();
		// Results for the store request code and for 9002 leave the sign-in pending; only
		// RC_RESOLVE reaches GameHelper.
		for (int rc : new int[] {LauncherImpl.RC_STORE, 9002}) g.onActivityResult(rc, Activity.RESULT_CANCELED, null);
		assertTrue(g.isSignInPending());
		// A cancelled RC_RESOLVE result ends the pending sign-in with this error text.
		g.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, null);
		assertFalse(g.isSignInPending());
		assertEquals("Sign-in failed. Please try again later.", g.getSignInError());
		GooglePlayServicesClient.accountPresent = true;
		// An OK result retries; with an account present the retry succeeds and the error is
		// cleared.
		g.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
		Launch.idle();
		assertTrue(g.isSignedIn());
		assertNull(g.getSignInError());
	}

	@Test // Banner at the bottom, the fallback ad follows the AdListener calls, disableAds, ads off
	public void adsAtStart() throws Exception
	{
		GGJump2 g = Launch.start();
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner(g).getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		// After a failed banner load showFallbackAd answers false; after a received banner it
		// answers true.
		g.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
		assertFalse(AdManager.showFallbackAd(false));
		g.onReceiveAd(null);
		assertTrue(AdManager.showFallbackAd(false));
		AdManager.disableAds();
		assertNull(banner(g));
		// With ads_enabled stored as false in the game's preferences, a new start adds no banner.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.galmeza.game.jump2", 0).edit().putBoolean("ads_enabled", false).commit();
		assertNull(banner(Launch.start()));
	}

	@Test // End-game gates of both ad calls (a shown promo uses the full-screen ad up), first chance, weighted pick, dismiss count
	public void endGameAdRules() throws Exception
	{
		GGJump2 g = Launch.start();
		PromoAdController p = PromoAdController.getInstance();
		// Below review_count 5 neither call shows anything. At 5 both stay off when ads are
		// disabled, and a promo on platform 1 stays off too.
		assertFalse(promo(g, g, true));
		assertFalse(local(g, true));
		PreferenceStore.putInt("review_count", 5, true);
		assertFalse(promo(g, g, false));
		assertFalse(local(g, false));
		assertFalse(promo(new GGJump2() { public int getPlatform() { return 1; } }, g, true));
		int n = 0;
		// Each call reseeds to 2, so any difference between calls comes from state left by earlier
		// calls; six of the eight show.
		for (int i = 0; i < 8; i++) if (promo(g, g, true)) n++;
		assertEquals(6, n);
		// This end-game call answers true but shows no promo.
		assertTrue(local(g, true));
		assertFalse(p.isVisible());
		// With seed 3 a promo shows, and dismissing it counts one under that app's _dimiss key.
		MathUtils.random.setSeed(3);
		assertTrue(local(g, true));
		assertTrue(p.isVisible());
		p.back();
		assertEquals(1, PreferenceStore.getInt("mythofpirate_dimiss", 0));
		n = 0;
		// Over 40 more calls, a promo shows and is dismissed four times.
		for (int i = 0; i < 40; i++) if (local(g, true) && p.isVisible()) { n++; p.back(); }
		assertEquals(4, n);
	}

	@Test // Store urls for each platform
	public void storeUrls()
	{
		String[] m = {"market://details?id=p", "http://www.amazon.com/gp/mas/dl/android?p=p", "samsungapps://ProductDetail/p", null};
		String[] w = {"https://play.google.com/store/apps/details?id=p", m[1], "http://www.samsungapps.com/appquery/appDetail.as?appId=p", null};
		// Platforms 0 to 2 each have a market link and a web link, and platform 1 uses the same
		// link for both; platform 3 yields null for both.
		for (int i = 0; i < 4; i++)
		{
			assertEquals(m[i], AdManager.getMarketUrl(i, "p"));
			assertEquals(w[i], AdManager.getWebStoreUrl(i, "p"));
		}
	}

	@Test // The fifth leave from the main menu asks for a rating; Later asks again, Rate opens the store page once
	public void ratingPrompt() throws Exception
	{
		GGJump2 g = Launch.start();
		// Four backs from the menu bring no dialog, and the fifth asks for a rating.
		for (int i = 0; i < 4; i++) assertNull(back(g));
		AlertDialog later = back(g);
		// Later means the next back asks again, with a new dialog.
		click(later, AlertDialog.BUTTON_NEGATIVE);
		AlertDialog d = back(g);
		assertNotSame(later, d);
		// Rate opens STORE; the next back shows no new dialog, and the old one is closed.
		click(d, AlertDialog.BUTTON_POSITIVE);
		assertEquals(STORE, shadowOf(g).getNextStartedActivity().getDataString());
		assertSame(d, back(g));
		assertFalse(d.isShowing());
	}

	@Test // The launcher opens the store page for result and hands the result to its listener
	public void launcherStorePage() throws Exception
	{
		GGJump2 g = Launch.start();
		L l = new L();
		// Event 0 opens the store page for a result and sends its link to onMessageReceived.
		g.getListener().onEvent(0, l);
		IntentForResult r = shadowOf(g).getNextStartedActivityForResult();
		assertEquals(LauncherImpl.RC_STORE, r.requestCode);
		assertEquals(STORE, r.intent.getDataString());
		assertEquals(STORE, l.msg);
		// Delivering the result passes its code to onCodeReceived.
		shadowOf(g).receiveResult(r.intent, Activity.RESULT_FIRST_USER, null);
		assertEquals(Activity.RESULT_FIRST_USER, l.code);
	}
}
