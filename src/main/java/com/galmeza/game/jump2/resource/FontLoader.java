/*
 * A static map from font file name to loaded IFont, filled by init on the activity.
 */
package com.galmeza.game.jump2.resource;

import android.graphics.Color;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.ui.activity.BaseGameActivity;

import java.util.HashMap;

/*
 * The game's fonts, created from FontFactory's asset base path (fonts/).
 */
public class FontLoader {
	private static final HashMap<String, IFont> fonts = new HashMap<>();

	public static void init(BaseGameActivity activity) {
		// One 512 x 512 texture at size 48, antialiased and white; load must run before the font
		// can be drawn.
		Font font = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512,
				activity.getAssets(), "pandafont.fnt", 48, true, Color.WHITE);
		font.load();
		fonts.put("pandafont.fnt", font);
	}

	public static IFont getFont(String name) {
		// A name never put returns null.
		return fonts.get(name);
	}
}
