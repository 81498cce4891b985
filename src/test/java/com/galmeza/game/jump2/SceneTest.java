/*
 * Robolectric tests for the GameScene's scene numbers as the game moves through loading, the menu,
 * a round, pause, dialogs and the promo. They are driven by taps, the back key, window focus and
 * direct setScene calls. back presses the back key, requires it to be consumed and checks the
 * scene number that follows. Numbers seen here: 4 while loading, 2 at the main menu, 0 in a round,
 * 1 when paused. get is the reflective field reader that HudTest also uses.
 */
package com.galmeza.game.jump2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.galmeza.game.jump2.hud.Hud;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.galmeza.game.jump2.resource.SoundPlayer;
import com.galmeza.game.jump2.scene.GameScene;
import com.galmeza.game.jump2.scene.PromoAdController;
import com.galmeza.game.jump2.sdk.AdManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SceneTest
{
	GGJump2 game;
	GameScene scene;

	void start() throws Exception
	{
		game = Launch.start();
		scene = game.gameScene;
	}

	void tap(float x, float y)
	{
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
	}

	void back(int to)
	{
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(to, scene.getCurrentScene());
	}

	static Object get(Object o, String name) throws Exception
	{
		// getDeclaredField searches only the object's own class, so the field must be declared
		// there and not in a superclass.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static String score() throws Exception
	{
		return ((Text) get(Hud.getInstance(), "scoreText")).getText().toString();
	}

	// The shown promo's row (found by the store link its image opens), checked against the image's size.
	String[] shownRow()
	{
		// The promo sits as the child of the scene's existing child scene; its first entity is the
		// image.
		Sprite image = (Sprite) scene.getChildScene().getChildScene().getChildByIndex(0);
		// Tapping mid-screen hits the centred image, which starts its store intent.
		tap(240, 360);
		Intent i = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// A row matches when its third field gives the id in the link and its fifth and sixth
		// fields equal the image's width and height; with no match the test fails with the link as
		// its message.
		for (String[] row : AdManager.activeApps)
		{
			if (i.getDataString().equals("market://details?id=" + row[2]) && image.getWidth() == Float.parseFloat(row[4])
					&& image.getHeight() == Float.parseFloat(row[5])) return row;
		}
		throw new AssertionError(i.getDataString());
	}

	// Scene 4 shows the loading bar; the load fills it and ends in the main menu.
	@Test
	public void loading() throws Exception
	{
		ArrayList<Runnable> tasks = new ArrayList<>();
		// Background tasks are collected instead of run, so the loading state can be checked
		// before the load happens.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		game = Robolectric.buildActivity(GGJump2.class).setup().get();
		scene = game.gameScene;
		assertEquals(4, scene.getCurrentScene());
		assertTrue(scene.getLoadingBar().isVisible());
		assertEquals(0, scene.getLoadingBar().getWidth(), 0);
		// Running the most recently queued task performs the load; idle then delivers its results
		// on the main thread.
		tasks.get(tasks.size() - 1).run();
		Launch.idle();
		assertEquals(2, scene.getCurrentScene());
		assertFalse(scene.getLoadingBar().isVisible());
		// The bar ends 12 wide (progress 4 at three units per point) even though it is now hidden.
		assertEquals(12, scene.getLoadingBar().getWidth(), 0);
		assertSame(scene, get(Hud.getInstance(), "scene"));
		assertNotNull(scene.getChildScene());
	}

	// The back key in every case of JumpActivity.onKeyDown, and another key.
	@Test
	public void backKey() throws Exception
	{
		// Before the engine has created the scene, back is consumed and nothing else happens.
		game = Robolectric.buildActivity(GGJump2.class).create().get();
		assertNull(game.gameScene);
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		start();
		tap(240, 300);
		// A back in a ready round stays at 0. Once a tap has started play, back pauses to 1, and a
		// second back returns to 0.
		back(0);
		tap(240, 300);
		back(1);
		back(0);
		// Each pair is {scene set, scene after back}; for example, back from 7 goes to 0, while
		// back from 4 stays at 4.
		for (int[] m : new int[][] {{3, 2}, {7, 0}, {8, 3}, {14, 3}, {9, 2}, {11, 2}, {4, 4}})
		{
			scene.setScene(m[0]);
			back(m[1]);
		}
		scene.setScene(12);
		// In scene 12, the first back removes the extra child scene and stays at 12; the next back
		// returns to 2.
		Scene settings = scene.getChildScene().getChildScene();
		settings.setChildScene(new Scene());
		back(12);
		assertFalse(settings.hasChildScene());
		back(2);
		assertFalse(scene.getChildScene().hasChildScene());
		// Back closes a promo shown at the menu, stays at scene 2 and leaves the activity running.
		AdManager.showLocalAds(game, scene, false);
		back(2);
		assertFalse(PromoAdController.getInstance().isVisible());
		assertFalse(game.isFinishing());
		// With review_count at 4, the next back from the menu shows the rating dialog and finishes
		// the activity.
		PreferenceStore.putInt("review_count", 4, true);
		back(2);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(game.isFinishing());
		// Keys other than back are not consumed.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}

	// Focus loss pauses a round and the music; regaining it resumes the music except in 4.
	@Test
	public void focus() throws Exception
	{
		start();
		Music music = (Music) get(SoundPlayer.getInstance(), "music");
		assertTrue(music.isPlaying());
		// Losing focus at the menu keeps scene 2; during a round it pauses to 1 and stops the
		// music, which focus then brings back.
		game.onWindowFocusChanged(false);
		assertEquals(2, scene.getCurrentScene());
		tap(240, 300);
		game.onWindowFocusChanged(false);
		assertEquals(1, scene.getCurrentScene());
		assertFalse(music.isPlaying());
		game.onWindowFocusChanged(true);
		assertTrue(music.isPlaying());
		// In scene 4, regaining focus leaves the music stopped.
		scene.setScene(4);
		game.onWindowFocusChanged(false);
		game.onWindowFocusChanged(true);
		assertFalse(music.isPlaying());
	}

	// A round from the menu, played, paused by the HUD's pause button, carried on by back.
	@Test
	public void round() throws Exception
	{
		start();
		Hud.getInstance().setScore(5);
		// Starting a round resets the score text from 5 to 0 and shows no child scene.
		tap(240, 300);
		assertEquals(0, scene.getCurrentScene());
		assertTrue(scene.isReady());
		assertFalse(scene.hasChildScene());
		assertEquals("0", score());
		tap(240, 300);
		assertFalse(scene.isReady());
		Hud.getInstance().setScore(7);
		// The HUD's pause button at (380, 705) pauses the round.
		tap(380, 705);
		assertEquals(1, scene.getCurrentScene());
		Hud.getInstance().showHat();
		Hud.getInstance().hideHat();
		// While paused, a second of engine time leaves the hat's 8 particles visible; after back
		// resumes the round, another second clears them.
		game.getEngine().onUpdate(1);
		assertEquals(8, HudTest.particles(scene, true));
		back(0);
		game.getEngine().onUpdate(1);
		assertEquals(0, HudTest.particles(scene, true));
		assertFalse(scene.isReady());
		assertEquals("7", score());
	}

	// The promo outside the end game opens the store, back closes it; an end-game dismissal is counted.
	@Test
	public void promo() throws Exception
	{
		start();
		// With false (outside the end game) the promo shows at once.
		assertTrue(AdManager.showLocalAds(game, scene, false));
		PromoAdController controller = PromoAdController.getInstance();
		assertTrue(controller.isVisible());
		shownRow();
		controller.back();
		assertFalse(controller.isVisible());
		// With review_count at 5, the first end-game call answers true without showing the promo,
		// and the second call shows it.
		PreferenceStore.putInt("review_count", 5, true);
		assertTrue(AdManager.showLocalAds(game, scene, true));
		assertFalse(controller.isVisible());
		assertTrue(AdManager.showLocalAds(game, scene, true));
		String[] shown = shownRow();
		controller.back();
		assertFalse(controller.isVisible());
		// Rows are compared by identity, which works because shownRow returns the row object
		// itself; only that row's _dimiss counter, keyed by its first field, is 1.
		for (String[] row : AdManager.activeApps)
		{
			assertEquals(row == shown ? 1 : 0, PreferenceStore.getInt(row[0] + "_dimiss", 0));
		}
	}
}
