/*
 * Tests which asset folder and scale a launch picks for the screen class, and that the choice is
 * kept. started launches the game and asserts the main menu, a new Hud, and the factory's base
 * path and GameScale: gfx/1x/ goes with scale 2, gfx/2x/ with scale 1. prefs opens the game's
 * private preferences, where the large_screen flag is stored between launches.
 */
package com.galmeza.game.jump2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeza.game.jump2.hud.Hud;
import com.galmeza.game.jump2.resource.FontLoader;
import com.galmeza.game.jump2.resource.TextureLoader;
import com.galmeza.scale.GameScale;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private static GGJump2 started(String folder, float scale) throws Exception
	{
		Hud before = Hud.getInstance();
		GGJump2 game = Launch.start();
		assertEquals(2, game.gameScene.getCurrentScene());
		// A different Hud after each launch shows the start built a new one rather than keeping
		// the previous instance.
		assertNotSame(before, Hud.getInstance());
		assertEquals(folder, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath());
		assertEquals(scale, GameScale.getScale(), 0);
		return game;
	}

	private static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.galmeza.game.jump2", Context.MODE_PRIVATE);
	}

	@Test
	public void normalScreenStartsInOneXAndKeepsItsClass() throws Exception
	{
		started("gfx/1x/", 2f);
		RuntimeEnvironment.setQualifiers("xlarge");
		// The second launch under xlarge still uses 1x, because the class chosen first is kept
		// rather than detected again.
		started("gfx/1x/", 2f);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void xlargeScreenStartsInTwoX() throws Exception
	{
		started("gfx/2x/", 1f);
		// In 2x these regions have the same widths as in 1x (see the next test), so the HUD is
		// served at its logical size.
		assertEquals(200, TextureLoader.getRegion("hud_score.png").getWidth(), 0);
		assertEquals(60, TextureLoader.getRegion("b_pause.png").getWidth(), 0);
	}

	@Test
	public void loadServesTheHudAtTheLogicalSize() throws Exception
	{
		GGJump2 game = started("gfx/1x/", 2f);
		// Progress is 4 at the menu, which matches the 12-wide bar that SceneTest sees.
		assertEquals(4f, game.gameScene.getLoadingBar().getProgress(), 0);
		assertEquals(200, TextureLoader.getRegion("hud_score.png").getWidth(), 0);
		assertEquals(60, TextureLoader.getRegion("b_pause.png").getWidth(), 0);
		assertEquals(6, TextureLoader.getTiledRegion("chars", "bird_", 6).getTileCount());
		assertEquals(7, TextureLoader.getTiledRegion("chars", "squirrel_", 7).getTileCount());
		assertEquals(48, FontLoader.getFont("pandafont.fnt").getLineHeight(), 0);
	}

	@Test
	public void screenClassRule() throws Exception
	{
		// Each case gives the qualifiers, the expected folder and the expected large_screen flag;
		// small-hdpi is flagged large yet still loads 1x, and only small-ldpi is not flagged.
		String[][] cases = {{"large-mdpi", "gfx/2x/", "true"}, {"normal-hdpi", "gfx/2x/", "true"},
				{"small-hdpi", "gfx/1x/", "true"}, {"small-ldpi", "gfx/1x/", "false"}};
		for (String[] c : cases)
		{
			// Clearing the preferences first makes each case detect its class afresh instead of
			// reusing the previous case's stored flag.
			prefs().edit().clear().commit();
			RuntimeEnvironment.setQualifiers(c[0]);
			started(c[1], c[1].equals("gfx/2x/") ? 1f : 2f);
			assertEquals(c[0], Boolean.parseBoolean(c[2]), prefs().getBoolean("large_screen", false));
		}
	}
}
