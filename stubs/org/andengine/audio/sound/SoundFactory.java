// Stand-in for AndEngine's SoundFactory: checks that the asset exists; nothing is decoded.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sBase = "";

	public static void setAssetBasePath(String path) { sBase = path; }

	public static Sound createSoundFromAsset(SoundManager sm, Context context, String file) throws IOException {
		context.getAssets().open(sBase + file).close();
		return new Sound();
	}
}
