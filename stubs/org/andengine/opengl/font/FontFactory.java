// Stand-in for AndEngine's FontFactory: checks that the font asset exists; no typeface is read.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	private static String sBase = "";

	public static void setAssetBasePath(String path) { sBase = path; }

	/**
	 * Texture size, antialias and colour are ignored in this stub; AndEngine uses them to build
	 * the font's glyph texture.
	 */
	public static Font createFromAsset(FontManager fm, TextureManager tm, int texW, int texH, AssetManager assets, String file, float size, boolean antialias, int color) {
		try {
			assets.open(sBase + file).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font " + sBase + file, e);
		}
		return new Font(size);
	}
}
