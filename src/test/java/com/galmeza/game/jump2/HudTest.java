/*
 * Robolectric tests for the in-game HUD, the item and sprite pools, and the touch controls, each
 * on a game freshly launched to the main menu. step advances the engine by hand, and touch and tap
 * feed made-up events straight to the GameScene. get reads private fields by reflection through
 * SceneTest. shown and particles count visible entities, so the tests can check state that the HUD
 * keeps private.
 */
package com.galmeza.game.jump2;

import static org.junit.Assert.*;

import com.galmeza.game.jump2.effect.PooledSprite;
import com.galmeza.game.jump2.entity.GameItem;
import com.galmeza.game.jump2.entity.GameSprite;
import com.galmeza.game.jump2.hud.Hud;
import com.galmeza.game.jump2.hud.LabelSprite;
import com.galmeza.game.jump2.hud.ScaleButton;
import com.galmeza.game.jump2.hud.ToggleSprite;
import com.galmeza.game.jump2.pool.ItemPool;
import com.galmeza.game.jump2.pool.SpritePool;
import com.galmeza.game.jump2.resource.FontLoader;
import com.galmeza.game.jump2.resource.SoundPlayer;
import com.galmeza.game.jump2.resource.TextureLoader;
import com.galmeza.game.jump2.scene.GameScene;

import org.andengine.audio.sound.Click;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HudTest
{
	GGJump2 game;
	GameScene scene;

	void start() throws Exception
	{
		game = Launch.start();
		scene = game.gameScene;
	}

	void step(float seconds)
	{
		// Updates run synchronously on the test thread, so game time moves only when a test calls
		// this.
		game.getEngine().onUpdate(seconds);
	}

	void touch(float x, float y, int... actions)
	{
		// Each action becomes its own event at the same point, delivered in the order given.
		for (int a : actions) scene.onSceneTouchEvent(TouchEvent.obtain(x, y, a));
	}

	void tap(float x, float y)
	{
		touch(x, y, TouchEvent.ACTION_DOWN, TouchEvent.ACTION_UP);
	}

	static Object get(Object o, String name) throws Exception
	{
		return SceneTest.get(o, name);
	}

	static int shown(String row) throws Exception
	{
		int n = 0;
		// row names a private IEntity[] field of the Hud; the reflective lookup throws if no field
		// has that name.
		for (IEntity e : (IEntity[]) get(Hud.getInstance(), row)) n += e.isVisible() ? 1 : 0;
		return n;
	}

	static int particles(GameScene scene, boolean visibleOnly)
	{
		int n = 0;
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			IEntity e = scene.getChildByIndex(i);
			// Only direct children of the scene are counted; with visibleOnly false, pooled
			// particles that are hidden but still attached count too.
			if (e instanceof PooledSprite && (e.isVisible() || !visibleOnly)) n++;
		}
		return n;
	}

	// Score, bonus, powerup rows, shield and hat; hiding spawns particles that go back to their pools.
	@Test
	public void hud() throws Exception
	{
		start();
		Hud hud = Hud.getInstance();
		hud.setScore(12);
		// A negative score is ignored: the text still reads 12 afterwards.
		hud.setScore(-1);
		assertEquals("12", ((Text) get(hud, "scoreText")).getText().toString());
		Text bonus = (Text) get(hud, "bonusText");
		hud.showBonus(30, true);
		// A quarter second after showBonus the text is at its peak scale of 2; after 0.85 s in all
		// it has settled back to 1.
		step(.25f);
		assertEquals("30", bonus.getText().toString());
		assertEquals(2, bonus.getScaleX(), 0);
		step(.6f);
		assertEquals(1, bonus.getScaleX(), 1e-5);
		// Each row passes its first two values to setPowerupCount and expects the other three as
		// the visible counts in the birds, squirrels and melons rows; for example, {6, 1} shows
		// one melon only, and the last row {1, 0} empties the squirrels shown by the row before
		// it.
		for (int[] r : new int[][] {{0, 2, 2, 0, 0}, {1, 3, 0, 3, 0}, {6, 1, 0, 0, 1}, {5, 2, 0, 0, 0}, {1, 2, 0, 2, 0}, {1, 0, 0, 0, 0}})
		{
			hud.setPowerupCount(r[0], r[1]);
			assertEquals(r[2], shown("birds"));
			assertEquals(r[3], shown("squirrels"));
			assertEquals(r[4], shown("melons"));
		}
		Sprite shield = (Sprite) get(hud, "shieldIcon"), hat = (Sprite) get(hud, "hatIcon");
		// Two rounds check that the icons can be shown again after hiding, and that the particles
		// from the first round are reused.
		for (int round = 0; round < 2; round++)
		{
			hud.showShield();
			hud.showHat();
			assertTrue(shield.isVisible() && !shield.isIgnoreUpdate() && hat.isVisible() && !hat.isIgnoreUpdate());
			hud.hideShield();
			hud.hideHat();
			assertFalse(shield.isVisible() || hat.isVisible());
			assertTrue(shield.isIgnoreUpdate() && hat.isIgnoreUpdate());
			// Hiding both icons attaches 16 particles; in the second round the attached total is
			// still 16, so pooled particles were reused rather than added, and half a second hides
			// them all.
			assertEquals(16, particles(scene, true));
			assertEquals(16, particles(scene, false));
			step(.5f);
			assertEquals(0, particles(scene, true));
		}
	}

	// ItemPool and SpritePool obtain, move, release or recycle one, and all.
	@Test
	public void pools() throws Exception
	{
		start();
		ITextureRegion region = TextureLoader.getRegion("watermelon.png");
		// Items from this pool are attached to the scene at z-index 1.
		ItemPool items = ItemPool.create(scene, region, game.getVertexBufferObjectManager());
		GameItem a = items.obtain(0), b = items.obtain(0);
		assertSame(scene, a.getParent());
		assertEquals(1, a.getZIndex());
		a.setVelocity(10, -20);
		// Velocity is per second: one step of 1 s at (10, -20) moves the item from the origin to
		// (10, -20).
		step(1);
		assertEquals(10, a.getX(), 0);
		assertEquals(-20, a.getY(), 0);
		items.release(a);
		assertFalse(a.isVisible());
		assertTrue(a.isIgnoreUpdate());
		// Release hides the item and stops its updates; obtain hands back that same instance,
		// shown and updating again.
		assertSame(a, items.obtain(0));
		assertTrue(a.isVisible() && !a.isIgnoreUpdate());
		step(1);
		// x is still 10 a second later, so the reused item no longer moves sideways.
		assertEquals(10, a.getX(), 0);
		items.releaseAll();
		assertEquals(0, items.getActiveItems().size);
		assertFalse(a.isVisible() || b.isVisible());
		SpritePool sprites = SpritePool.create(scene, region, game.getVertexBufferObjectManager());
		GameSprite s = sprites.obtain(), t = sprites.obtain();
		s.setVelocity(10, 0);
		s.setAcceleration(0, 4);
		s.setSpeed(3);
		s.setAlpha(.5f);
		// One second with velocity (10, 0), acceleration (0, 4) and speed 3 ends at (10, 7).
		step(1);
		assertEquals(10, s.getX(), 0);
		assertEquals(7, s.getY(), 0);
		sprites.recycle(s);
		assertFalse(s.isVisible());
		// recycle also parks the sprite at x -500.
		assertEquals(-500, s.getX(), 0);
		assertSame(s, sprites.obtain());
		assertTrue(s.isVisible() && !s.isIgnoreUpdate());
		// Obtaining restores full alpha, and one step later y is also -500, so the reused sprite
		// has no motion left.
		assertEquals(1, s.getAlpha(), 0);
		step(1);
		assertEquals(-500, s.getY(), 0);
		sprites.recycleAll();
		assertEquals(0, sprites.getActiveSprites().size);
		assertFalse(s.isVisible() || t.isVisible());
	}

	// ScaleButton, both ToggleSprites and LabelSprite on the GameScene, through scene touches.
	@SuppressWarnings("unchecked")
	@Test
	public void controls() throws Exception
	{
		start();
		// This tap leaves the main menu and starts a round (scene 0), so the scene's ready state
		// can be checked below.
		tap(240, 300);
		Click click = new Click();
		((HashMap<Integer, Object>) get(SoundPlayer.getInstance(), "sounds")).put(0, click);
		int[] released = {0};
		ScaleButton button = new ScaleButton(100, 100, TextureLoader.getRegion("b_pause.png"), game.getVertexBufferObjectManager());
		button.setListener(x -> released[0]++);
		scene.attachChild(button);
		// Registering on the scene routes the events sent by touch() to the button.
		button.registerTouchArea(scene);
		// Pressing scales the button to 1.2; dragging off to x 300 restores 1, and releasing there
		// does not fire the listener.
		touch(130, 125, TouchEvent.ACTION_DOWN);
		assertEquals(1.2f, button.getScaleX(), 0);
		touch(300, 125, TouchEvent.ACTION_MOVE);
		assertEquals(1, button.getScaleX(), 0);
		touch(300, 125, TouchEvent.ACTION_UP);
		assertEquals(0, released[0]);
		tap(130, 125);
		assertEquals(1, released[0]);
		assertEquals(1, click.plays);
		// While the button is hidden, the tap reaches the scene and starts play, so isReady turns
		// false.
		assertTrue(scene.isReady());
		button.setVisible(false);
		tap(130, 125);
		assertFalse(scene.isReady());
		scene.setScene(0);
		button.setVisible(true);
		button.setEnabled(false);
		// A disabled button does not fire: released stays at 1.
		tap(130, 125);
		assertFalse(scene.isReady());
		assertEquals(1, released[0]);
		ArrayList<Boolean> seen = new ArrayList<>();
		// The first toggle is given the scales 1f and 1.5f; the second uses the constructor
		// defaults.
		ToggleSprite[] toggles = {new ToggleSprite(100, 300, TextureLoader.getTiledRegion("chars", "bird_", 6), 1f, 1.5f, game.getVertexBufferObjectManager()),
				new ToggleSprite(300, 300, TextureLoader.getTiledRegion("chars", "bird_", 6), game.getVertexBufferObjectManager())};
		for (ToggleSprite t : toggles)
		{
			t.setListener(x -> seen.add(x.isOn()));
			scene.attachChild(t);
			t.registerTouchArea(scene);
		}
		// Pressing the first toggle grows it to 1.5; releasing turns it on and shows tile 0.
		touch(140, 332, TouchEvent.ACTION_DOWN);
		assertEquals(1.5f, toggles[0].getScaleX(), 0);
		touch(140, 332, TouchEvent.ACTION_UP);
		assertTrue(toggles[0].isOn());
		assertEquals(0, toggles[0].getCurrentTileIndex());
		// One tap leaves the second toggle off on tile 1, yet both listeners recorded true.
		tap(340, 332);
		assertFalse(toggles[1].isOn());
		assertEquals(1, toggles[1].getCurrentTileIndex());
		assertEquals("[true, true]", seen.toString());
		// Three clicks: the earlier button release plus one per toggle.
		assertEquals(3, click.plays);
		LabelSprite label = new LabelSprite(0, 0, TextureLoader.getRegion("b_pause.png"), FontLoader.getFont("pandafont.fnt"), game.getVertexBufferObjectManager());
		scene.attachChild(label);
		label.setNumber(1234);
		Text text = (Text) label.getChildByIndex(0);
		assertEquals("1234", text.getText().toString());
		// The number's text is centred on the label on both axes.
		assertEquals(label.getWidth() / 2, text.getX() + text.getWidth() / 2, 1e-4);
		assertEquals(label.getHeight() / 2, text.getY() + text.getHeight() / 2, 1e-4);
	}

	// Drawing the HUD turns dithering on.
	@Test
	public void dither() throws Exception
	{
		start();
		GLState gl = new GLState();
		// Drawing the scene with a new GLState and no camera must leave dithering enabled.
		scene.onDraw(gl, null);
		assertTrue(gl.isDitherEnabled());
	}
}
