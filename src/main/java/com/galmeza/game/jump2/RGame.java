/*
 * Base activity that ties AndEngine startup to the GameHelper sign-in client and the ad callbacks.
 * onCreate picks the graphics scale from ReviewStore's high-resolution flag. onCreateResources
 * then sets the matching asset paths, publishes the static instance and initialises the texture,
 * font and sound loaders, and onSetContentView installs the layout and the ads. For platform 0 the
 * helper connects in onStart and disconnects in onStop. The achievement and leaderboard screens
 * start a sign-in when needed and record pendingAction for the subclass to replay.
 */
package com.galmeza.game.jump2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.IdentityMap;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;
import com.galmeza.game.jump2.ads.Achievement;
import com.galmeza.game.jump2.ads.AchievementStore;
import com.galmeza.game.jump2.config.ReviewStore;
import com.galmeza.game.jump2.resource.FontLoader;
import com.galmeza.game.jump2.resource.GameHelper;
import com.galmeza.game.jump2.resource.InhouseAds;
import com.galmeza.game.jump2.resource.Logger;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.galmeza.game.jump2.resource.SoundPlayer;
import com.galmeza.game.jump2.resource.TextureLoader;
import com.galmeza.game.jump2.sdk.AdManager;
import com.galmeza.game.jump2.sdk.AdProvider;
import com.galmeza.scale.GameScale;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public abstract class RGame extends BaseGameActivity implements AdListener, AdProvider, GameHelper.GameHelperListener
{
	/**
	 * Client selection bits combined with OR, so CLIENT_ALL is 1 | 2 | 4 = 7; onCreate passes
	 * requestedFeatures to GameHelper.setup.
	 */
	public static final int CLIENT_GAMES = 1;
	
	public static final int CLIENT_APPSTATE = 4;
	
	public static final int CLIENT_PLUS = 2;
	
	public static final int CLIENT_ALL = 7;
	
	public static final int SIGN_IN_NONE = 1;
	
	public static final int SIGN_IN_ACTIVE = 2;
	
	protected RelativeLayout rootLayout;
	
	/**
	 * Assigned in onCreateResources, so getInstance returns null before resources are created.
	 */
	private static RGame instance;
	
	private boolean highResolution;
	
	protected GameHelper sdkHelper;
	
	/**
	 * Defaults to games only; RGame(int) or setRequestedFeatures must change it before onCreate
	 * calls setup.
	 */
	protected int requestedFeatures = CLIENT_GAMES;
	
	/**
	 * 0 when nothing is pending, 1 after showAchievements and 2 after showLeaderboards had to
	 * start a sign-in; JumpActivity.onSignInSucceeded reads it and clears it.
	 */
	protected int pendingAction;
	
	public static RGame getInstance()
	{
		return instance;
	}
	
	// ================================================
	
	protected RGame()
	{
		// getPlatform runs before subclass constructors, so overrides must not depend on instance
		// fields.
		if (getPlatform() == 0)
		{
			sdkHelper = new GameHelper(this);
		}
	}
	
	/**
	 * 
	 * @param requestedFeatures набор клиентов (CLIENT_GAMES, CLIENT_PLUS, CLIENT_APPSTATE, CLIENT_ALL)
     * 
     * Пример: "RGame(CLIENT_GAMES);"
	 */
	protected RGame(int requestedFeatures)
	{
		setRequestedFeatures(requestedFeatures);
	}
	
	protected void setRequestedFeatures(int requestedFeatures)
	{
		this.requestedFeatures = requestedFeatures;
	}
	
	// ================================================
	
	public void unlockAchievement(Achievement achievement)
	{
		// An achievement is sent only when signed in, when it has an id, when it is enabled and
		// when its preference flag under that id is still false; the result goes to
		// UnlockAchievementRunnable.
		if (isSignedIn() && achievement.getId() != null && achievement.isEnabled() && !PreferenceStore.getFlag(achievement.getId(), false))
		{
			getGamesClient().unlockAchievementImmediate(new UnlockAchievementRunnable(this, achievement), achievement.getId());
		}
	}
	
	protected void logError(String str)
	{
		sdkHelper.logError(str);
	}
	
	protected void logEvent(String eventId, String arg)
	{
		sdkHelper.logEvent(eventId, arg);
	}
	
	protected void logWithFlag(boolean flag, String pMessage)
	{
		sdkHelper.logWithFlag(flag, pMessage);
	}
	
	protected void showToast(int duration)
	{
		sdkHelper.showToast(duration);
	}
	
	public void showMessage(String message)
	{
		// The message is shown later on the UI thread through ShowMessageRunnable.
		runOnUiThread(new ShowMessageRunnable(this, message));
	}
	
	protected void logPair(String pMessage, String pDetail)
	{
		sdkHelper.logMessage(pMessage);
		sdkHelper.logDetail(pDetail);
	}
	
	public void submitScore(int score)
	{
		// Without a signed-in client the score is dropped.
		if (isSignedIn())
		{
			Logger.log("RGame::submitScore() pScore = ", score);
		
			sdkHelper.getGamesClient().submitScore("YOUR_LEADERBOARD_ID", score);
		}
	}
	
	public RelativeLayout getRootLayout()
	{
		return this.rootLayout;
	}
	
	protected GamesClient getGamesClient()
	{
		return sdkHelper.getGamesClient();
	}
	
	protected AppStateClient getAppStateClient()
	{
		return sdkHelper.getAppStateClient();
	}
	
	public PlusClient getPlusClient()
	{
		return sdkHelper.getPlusClient();
	}
	
	public boolean isSignedIn()
	{
		return sdkHelper.isSignedIn();
	}
	
	public void signIn()
	{
		// Sign-in and sign-out each run through a runnable on the UI thread, and each is skipped
		// when the state already matches.
		if (!sdkHelper.isSignedIn())
		{
			runOnUiThread(new SignInRunnable(this));
		}
	}
	
	public void signOut()
	{
		if (sdkHelper.isSignedIn())
		{
			runOnUiThread(new SignOutRunnable(this));
		}
	}
	
	protected void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		// The base class gets the result first. The helper then sees it too, only for platform 0.
		super.onActivityResult(requestCode, responseCode, intent);
		
		if (getPlatform() == 0)
		{
			sdkHelper.handleActivityResult(requestCode, responseCode, intent);
		}
	}
	
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		
		if (getPlatform() == 0)
		{
			// A new helper is created here and set up with requestedFeatures once the activity
			// exists.
			sdkHelper = new GameHelper(this);
			
			sdkHelper.setup(this, requestedFeatures);
		}
		
		pendingAction = 0;
		
		// High-resolution devices use scale 1.0 and others 2.0; onCreateResources picks gfx/2x/ or
		// gfx/1x/ from the same flag.
		highResolution = ReviewStore.isHighResolution();
		
		if (highResolution)
		{
			GameScale.setScale(1.0f);
		}
		else
		{
			GameScale.setScale(2.0f);
		}
	}
	
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback paramOnCreateResourcesCallback) throws Exception
	{
		if (highResolution)
		{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/2x/");
		}
		else
		{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/1x/");
		}
		
		// Asset paths are set before the loaders are initialised and before JumpActivity loads
		// textures from the bitmap base path.
		FontFactory.setAssetBasePath("fonts/");
		
		SoundFactory.setAssetBasePath("mfx/");
		
		MusicFactory.setAssetBasePath("mfx/");
		
		instance = this;
		
		TextureLoader.init();
		FontLoader.init(this);
		SoundPlayer.init(this);
		
		// This tells AndEngine that resources are ready, which lets it go on to scene creation.
		paramOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	public void onDismissScreen(Ad ad)
	{
		Logger.debug("RGame::onDismissScreen()");
		
		InhouseAds.dismiss();
	}
	
	/**
	 * A failed ad request marks in-house ads unavailable and dismisses them; onReceiveAd marks
	 * them available again.
	 */
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
	{
		Logger.debug("RGame::onFailedToReceiveAd()");
		
		InhouseAds.setAvailable(false);
		InhouseAds.dismiss();
	}
	
	public void onLeaveApplication(Ad ad)
	{
		Logger.debug("RGame::onLeaveApplication()");
	}
	
	public void onPresentScreen(Ad ad)
	{
		Logger.debug("RGame::onPresentScreen()");
	}
	
	public void onReceiveAd(Ad ad)
	{
		Logger.debug("RGame::onReceiveAd()");
		
		InhouseAds.setAvailable(true);
	}
	
	protected void onSetContentView()
	{
		// The layout supplies the root layout and the render surface; the surface gets the engine
		// as renderer before ads are initialised for this activity.
		super.setContentView(R.layout.activity_mp);
		
		rootLayout = findViewById(R.id.rootlayout);
		
		mRenderSurfaceView = findViewById(R.id.RenderSurfaceView_Main);
		
		mRenderSurfaceView.setRenderer(mEngine, this);
		
		AdManager.initAds(this);
		
		if (getPlatform() == 0)
		{
			sdkHelper = new GameHelper(this);
		}
	}
	
	protected void onStart()
	{
		super.onStart();
		
		if (getPlatform() == 0)
		{
			// Connect and disconnect follow onStart and onStop, only for platform 0.
			sdkHelper.connect(this);
		}
	}
	
	protected void onStop()
	{
		super.onStop();
		
		if (getPlatform() == 0)
		{
			sdkHelper.disconnect();
		}
	}
	
	protected String getSignInPrompt()
	{
		return sdkHelper.getSignInPrompt();
	}
	
	protected String getSignInError()
	{
		return sdkHelper.getSignInError();
	}
	
	protected boolean isSignInPending()
	{
		return sdkHelper.isSignInPending();
	}
	
	protected ConnectionResult getConnectionResult()
	{
		return sdkHelper.getConnectionResult();
	}
	
	public void showAchievements()
	{
		if (isSignedIn())
		{
			// Before the achievements screen opens, every stored achievement is passed to
			// unlockAchievement, which skips those already flagged or disabled.
			AchievementStore store = AchievementStore.getInstance();
			
			if (store != null)
			{
				IdentityMap<Integer, Achievement> map = store.getData().getMap();
				
				IdentityMap.Keys<Integer> keys = map.keys();
				
				while (keys.hasNext)
				{
					int id = keys.next();
					
					Achievement achievement = map.get(id);
					
					unlockAchievement(achievement);
				}
			}
			
			// Request code 9002 is used for both the achievements screen and the leaderboard
			// screen.
			startActivityForResult(getGamesClient().getAchievementsIntent(), 9002);
		}
		else
		{
			// Without a signed-in client, sign-in is requested and pendingAction 1 records the
			// deferred screen for JumpActivity.onSignInSucceeded.
			signIn();
			
			pendingAction = 1;
		}
	}
	
	public void showLeaderboards()
	{
		if (isSignedIn())
		{
			startActivityForResult(getGamesClient().getLeaderboardIntent("YOUR_LEADERBOARD_ID"), 9002);
		}
		else
		{
			// This is the same deferral as in showAchievements, using pendingAction 2.
			signIn();
			
			pendingAction = 2;
		}
	}
	
	public void restartActivity()
    {  
        Intent intent = getIntent();
        // The activity restarts by relaunching its original intent with CLEAR_TOP and NEW_TASK;
        // overridePendingTransition(0, 0) around finish and the NO_ANIMATION flag suppress the
        // transition animations.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
}
