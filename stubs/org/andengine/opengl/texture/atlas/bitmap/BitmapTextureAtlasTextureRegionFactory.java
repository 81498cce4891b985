// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads only a PNG's size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sBase = "";

	public static void setAssetBasePath(String path) { sBase = path; }
	public static String getAssetBasePath() { return sBase; }

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String file, int x, int y) {
		String path = sBase + file;
		try (DataInputStream in = new DataInputStream(context.getAssets().open(path))) {
			// 8 signature bytes, then the IHDR chunk: length, "IHDR", width, height.
			in.skipNBytes(12);
			// Only PNG files can be read in this stub, while AndEngine decodes any image Android's
			// BitmapFactory can read.
			if (in.readInt() != 0x49484452) throw new IOException("not a PNG");
			return new TextureRegion(atlas, x, y, in.readInt(), in.readInt());
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read image " + path, e);
		}
	}
}
