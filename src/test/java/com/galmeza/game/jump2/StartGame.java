/*
 * A diagnostic run with no assertions. If the qualifiers system property is set, it applies those
 * resource qualifiers first. It then launches the game and prints the screen size, asset folder,
 * scale, current scene, whether an AdView is in the root layout, and the sign-in state.
 */
package com.galmeza.game.jump2;

import com.google.ads.AdView;
import com.galmeza.scale.GameScale;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches GGJump2 under Robolectric and prints what the game holds once loaded.
 * mvn -B -q test -Dtest=StartGame [-Dqualifiers=xlarge]
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void start() throws Exception
	{
		// Without the property, Robolectric's default qualifiers apply.
		if (System.getProperty("qualifiers") != null)
		{
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		}
		GGJump2 game = Launch.start();
		boolean banner = false;
		for (int i = 0; i < game.getRootLayout().getChildCount(); i++)
		{
			// The |= keeps banner true once any child is an AdView.
			banner |= game.getRootLayout().getChildAt(i) instanceof AdView;
		}
		System.out.println("screen " + JumpActivity.screenWidth + "x" + JumpActivity.screenHeight
				+ ", assets " + BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + ", scale " + GameScale.getScale()
				+ ", scene " + game.gameScene.getCurrentScene() + ", banner in rootlayout " + banner
				+ ", signed in " + game.isSignedIn());
	}
}
