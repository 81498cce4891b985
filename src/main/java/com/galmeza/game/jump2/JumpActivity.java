/*
 * Base game activity that builds a camera 480 units wide, classifies the device once into screen
 * and resolution flags kept in ReviewStore, and runs startup. onCreateScene creates the game
 * scene, switches it to scene 4 and posts a GameLoadRunnable; that runnable's callback later calls
 * loadResources and the scene's setup. From then on, the back key and window focus changes move
 * the scene between numbered states and pause or resume sound. Sign-in events from RGame replay
 * the action left in pendingAction and are forwarded to the single SignInListener.
 */
package com.galmeza.game.jump2;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;

import com.galmeza.game.jump2.config.ReviewStore;
import com.galmeza.game.jump2.resource.Logger;
import com.galmeza.game.jump2.resource.SoundPlayer;
import com.galmeza.game.jump2.resource.TextureLoader;
import com.galmeza.game.jump2.scene.GameScene;
import com.galmeza.game.jump2.scene.PromoAdController;
import com.galmeza.game.jump2.sdk.AdManager;
import com.galmeza.game.jump2.sdk.AdRequestListener;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.IGameInterface;

/**
 * Основное activity игры
 *
 */
public abstract class JumpActivity extends RGame
{
	public static interface SignInListener
	{
		public abstract void onSignInSucceeded();
		public abstract void onSignOut();
	}
	
	/**
	 * Only one listener is kept. Each call to setSignInListener replaces the previous one.
	 */
	private SignInListener signInListener;

	
	/**
	 * Logical screen size in camera units, written by onCreateEngineOptions: the width is always
	 * BASE_WIDTH and the height is clamped to MIN_HEIGHT..MAX_HEIGHT.
	 */
	public static int screenWidth;
	
	public static int screenHeight;
	
	/**
	 * These bounds are public and not final, so any change must happen before
	 * onCreateEngineOptions reads them.
	 */
	public static int BASE_WIDTH = 480;
	
	public static int MIN_HEIGHT = 720;
	
	public static int MAX_HEIGHT = 864;
	
	private Camera camera;
	
	/**
	 * Null until onCreateScene runs, so onKeyDown and onWindowFocusChanged test it for null before
	 * use.
	 */
	GameScene gameScene;
	
	// ================================================
	
	@Override
	public int getPlatform() {
		return 0;
	}

	@Override
	public AdRequestListener getListener()
	{
		return null;
	}
	
	@Override
	public String getMarketUrl()
	{
		return AdManager.getMarketUrl(getPlatform(), getPackageName());
	}
	
	public void setSignInListener(SignInListener listener)
	{
		this.signInListener = listener;
	}
	
	@Override
	public void onSignInFailed()
	{
		// Failure is only logged and pendingAction is left unchanged, so a later successful
		// sign-in still opens the deferred screen.
		Logger.log("JumpActivity::onSignInFailed()");
	}
	
	@Override
	public void onSignInSucceeded()
	{
		// RGame.showAchievements sets 1 and showLeaderboards sets 2 when they first had to start a
		// sign-in, so the screen they deferred opens once sign-in succeeds; it is cleared
		// afterwards so a later sign-in does not reopen it.
		if (pendingAction == 1)
		{
			showAchievements();
		}
		else if (pendingAction == 2)
		{
			showLeaderboards();
		}
		
		pendingAction = 0;
		
		if (signInListener != null)
		{			
			signInListener.onSignInSucceeded();
		}
	}
	
	@Override
	public void onSignOut()
	{
		if (signInListener != null)
		{
			signInListener.onSignOut();
		}
	}
	
	final void loadResources()
	{
		// The three UI texture-pack libraries load from the asset base path that
		// RGame.onCreateResources chose, gfx/1x/ or gfx/2x/, and are registered under short keys.
		TexturePackTextureRegionLibrary library1 = TextureLoader.loadLibrary(this, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath(), "ui.xml");
		TexturePackTextureRegionLibrary library2 = TextureLoader.loadLibrary(this, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath(), "ui2.xml");
		TexturePackTextureRegionLibrary library3 = TextureLoader.loadLibrary(this, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath(), "ui3.xml");
		
		TextureLoader.putLibrary("ui", library1);
		TextureLoader.putLibrary("ui2", library2);
		TextureLoader.putLibrary("ui3", library3);
		
		TextureLoader.putTexture("bg_menu.png", TextureLoader.loadTexture(this, "bg_menu.png", 480, 864));
		TextureLoader.putTexture("background.png", TextureLoader.loadTexture(this, "background.png", 400, 1024));
		TextureLoader.putTexture("background1.png", TextureLoader.loadTexture(this, "background1.png", 480, 1024));
		TextureLoader.putTexture("background2.png", TextureLoader.loadTexture(this, "background2.png", 480, 1024));
		TextureLoader.putTexture("background3.png", TextureLoader.loadTexture(this, "background3.png", 480, 1024));
		TextureLoader.putTexture("foreground.png", TextureLoader.loadTexture(this, "foreground.png", 480, 550));
		
		// Sound effects go into integer slots 0 to 18, one file each; the music track is loaded
		// separately with loadBackground into its own slot 0.
		SoundPlayer.getInstance().loadSound(0, "click.ogg");
		SoundPlayer.getInstance().loadSound(1, "jump.ogg");
		SoundPlayer.getInstance().loadSound(2, "gameover.ogg");
		
		SoundPlayer.getInstance().loadSound(3, "shield_on.ogg");
		SoundPlayer.getInstance().loadSound(4, "shield_off.ogg");
		
		SoundPlayer.getInstance().loadSound(5, "powerup1_on.ogg");
		SoundPlayer.getInstance().loadSound(6, "powerup2_on.ogg");
		SoundPlayer.getInstance().loadSound(7, "powerup3_on.ogg");
		
		SoundPlayer.getInstance().loadSound(8, "hit_eggsnake.ogg");
		SoundPlayer.getInstance().loadSound(9, "hit_bird.ogg");
		SoundPlayer.getInstance().loadSound(10, "hit_fox.ogg");
		SoundPlayer.getInstance().loadSound(11, "hit_watermelon.ogg");
		SoundPlayer.getInstance().loadSound(12, "throw.ogg");
		SoundPlayer.getInstance().loadSound(13, "highscore.ogg");
		SoundPlayer.getInstance().loadSound(14, "breath.ogg");
		SoundPlayer.getInstance().loadSound(15, "hit_tortoise.ogg");
		SoundPlayer.getInstance().loadSound(16, "hit_monkey.ogg");
		SoundPlayer.getInstance().loadSound(17, "hit_bamboo.ogg");
		SoundPlayer.getInstance().loadSound(18, "mission_complete.ogg");
		
		SoundPlayer.getInstance().loadBackground(0, "background.ogg");
	}

	// ================================================
	
	protected void onCreate(Bundle paramBundle)
	{
		// RGame's onCreate sets up the sign-in helper and the graphics scale before register hands
		// the activity to the subclass.
		super.onCreate(paramBundle);
		
		register();
	}
	
	public Engine onCreateEngine(EngineOptions paramEngineOptions)
	{
		return new LimitedFPSEngine(paramEngineOptions, 50);
	}
	
	public EngineOptions onCreateEngineOptions()
	{
		Display display = getWindowManager().getDefaultDisplay();
		
		ReviewStore.init(this);
		
		screenWidth = BASE_WIDTH;
		
		// On one device model matched by name, 20 pixels are taken off the display height before
		// scaling. For example, a 600 by 1024 display gives 480 * 1004 / 600 = 803.
		if(Build.MODEL.equals("Kindle Fire"))
		{
			screenHeight = screenWidth * (display.getHeight() - 20) / display.getWidth();
		}
		else
		{
			// The height keeps the display's aspect at width 480, multiplying before dividing so
			// integer division loses only the fraction. For example, 1080 by 1920 gives 480 * 1920
			// / 1080 = 853, which is already inside the clamp.
			screenHeight = screenWidth * display.getHeight() / display.getWidth();
		}
		
		// The clamp limits the aspect to a band: 768 by 1024 gives 640, which is raised to 720,
		// and very tall displays are cut to 864.
		if (screenHeight < MIN_HEIGHT)
		{
			screenHeight = MIN_HEIGHT;
		}
		
		if (screenHeight > MAX_HEIGHT)
		{
			screenHeight = MAX_HEIGHT;
		}
		
		// Classification runs once and is then remembered through setConfigured. Extra-large and
		// large screens are large and high resolution. Normal screens are large, and high
		// resolution unless density is low or medium. Small screens are low resolution, and large
		// only above low density. Any other size is neither.
		if (!ReviewStore.isConfigured())
		{
			int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
			
			int density = getResources().getDisplayMetrics().densityDpi;
			
			Logger.log("JumpActivity::onCreateEngineOptions() screenLayoutSize = ", screenLayoutSize);
			Logger.log("JumpActivity::onCreateEngineOptions() density = ", density);
			
			if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			{
				ReviewStore.setLargeScreen(true);
				ReviewStore.setHighResolution(true);
			}
			else if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				ReviewStore.setLargeScreen(true);
				ReviewStore.setHighResolution(true);	
			}
			else if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
			{
				ReviewStore.setLargeScreen(true);
				
				if ((density == DisplayMetrics.DENSITY_LOW) || (density == DisplayMetrics.DENSITY_MEDIUM))
				{
					ReviewStore.setHighResolution(false);
				}
				else
				{
					ReviewStore.setHighResolution(true);
				}
			}
			else if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
			{
				if (density == DisplayMetrics.DENSITY_LOW)
				{
					ReviewStore.setLargeScreen(false);
				}
				else
				{
					ReviewStore.setLargeScreen(true);
				}
				
				ReviewStore.setHighResolution(false);	
			}
			else
			{
				ReviewStore.setLargeScreen(false);
				ReviewStore.setHighResolution(false);
			}
			
			ReviewStore.setConfigured(true);
		}
		
		camera = new Camera(0, 0, screenWidth, screenHeight);
		
    	// The options ask for full screen, portrait orientation following the sensor, and a
    	// resolution policy that keeps the clamped ratio; music and sound are both enabled,
    	// matching what loadResources loads.
    	EngineOptions options = new EngineOptions
    		(
    			true, ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(screenWidth, screenHeight), camera
    		);
    	
    	options.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
    	
    	return options;
	}
	
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{
		// The character library loads here, before the scene exists, unlike the UI textures, which
		// wait for ResourceLoadCallback.onLoaded.
		TexturePackTextureRegionLibrary library = TextureLoader.loadLibrary(this, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath(), "chars.xml");
		
		TextureLoader.putLibrary("chars", library);
		
		gameScene = new GameScene(this);
		
		// The scene is handed to the engine first and then switched to scene 4 while loading runs;
		// the loading callback advances the loading bar and finally calls loadResources and
		// gameScene.setup.
		pOnCreateSceneCallback.onCreateSceneFinished(gameScene);
		
		gameScene.setScene(4);
		
		ResourceLoadCallback listener = new ResourceLoadCallback(this);
		
		runOnUiThread(new GameLoadRunnable(this, listener));
	}
	
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean ret = false;
		
		// Back is always consumed, even in scenes with no case below or before the scene exists, so
		// the default back handling never runs. Other keys return false without calling super.
		if (pKeyCode == KeyEvent.KEYCODE_BACK)
        {
			if (gameScene != null)
			{
				Logger.log("JumpActivity::onKeyDown() - mGameScene.getIdCurrentScene() = ", gameScene.getCurrentScene());
			}
			
        	ret = true;
        	
        	// A missing scene maps to -1 and falls to default, so back is consumed with no action.
        	switch ((gameScene != null) ? gameScene.getCurrentScene() : -1)
        	{
        		// In scene 0, back moves to scene 1 only while isReady is false; otherwise it is
        		// consumed with no change.
        		case 0:
        			if (!gameScene.isReady())
        			{
        				gameScene.setScene(1);
        			}
        			break;
        		case 1:
        			gameScene.setScene(0);
        			break;
        		// In scene 2, back first closes a visible promo ad. Otherwise, or when there is no
        		// promo controller, it asks ReviewStore to show its rating prompt with argument 5
        		// and finishes the activity.
        		case 2:
        			
					if (PromoAdController.getInstance() != null)
					{
						if (PromoAdController.getInstance().isVisible())
						{
							PromoAdController.getInstance().back();
						}
						else
						{
							ReviewStore.getInstance().showRatingPrompt(5);
							
							finish();
						}
					}
					else
					{
						ReviewStore.getInstance().showRatingPrompt(5);
						
						finish();
					}
					
        			break;
        		case 3:
        			gameScene.setScene(2);
        			break;
        		case 7:
        			gameScene.setScene(0);
        			break;
        		// Scenes 8 and 14 both return to scene 3, and scenes 9 and 11 return to scene 2.
        		case 8:
        		case 14:
        			gameScene.setScene(3);
        			break;
        		case 9:
        			gameScene.setScene(2);
        			break;
        		case 11:
        			gameScene.setScene(2);
        			break;
        		case 12:
        		{
        			// вложенная сцена закрывается раньше самой сцены настроек
        			Scene mainScene = gameScene.getChildScene();
        			
        			// If either level of the child-scene chain is missing, back is consumed with
        			// no change.
        			if (mainScene != null)
        			{
        				Scene settingsScene = mainScene.getChildScene();
        				
        				if (settingsScene != null)
        				{
        					if (settingsScene.hasChildScene())
		        			{
		        				settingsScene.getChildScene().back();
		        			}
		        			else
		        			{
		        				gameScene.setScene(2);
		        			}
        				}
        			}
        			
        			break;
        		}
        		default:
        			break;
        	}
        }
        else
        {
        	ret = false;
        }
        
        return ret;
	}
	
	public void onPopulateScene(Scene paramScene, IGameInterface.OnPopulateSceneCallback paramOnPopulateSceneCallback)
			throws Exception
	{
		paramOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	public void onWindowFocusChanged(boolean hasFocus)
    {
    	super.onWindowFocusChanged(hasFocus);
    	
    	// Losing focus in scene 0 switches to scene 1, and sound is paused whatever the current
    	// scene is.
    	if ((hasFocus == false) && (gameScene != null))
    	{
    		if (gameScene.getCurrentScene() == 0)
    		{
    			gameScene.setScene(1);
    		}
    		
    		if (SoundPlayer.getInstance() != null)
    		{
    			SoundPlayer.getInstance().pause();
    		}
    	}
    	else if (gameScene != null)
    	{
    		if (SoundPlayer.getInstance() != null)
    		{
    			// Regaining focus resumes sound except in scenes 4 and 5, so sound is not resumed
    			// in the scene 4 that onCreateScene sets during loading.
    			int i = gameScene.getCurrentScene();
    			
    			if ((i != 4) && (i != 5))
    			{
    				SoundPlayer.getInstance().resume();
    			}
    		}
    	}
    }
}
