// Stand-in for AndEngine's MusicFactory: checks that the asset exists; nothing is decoded.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sBase = "";

	public static void setAssetBasePath(String path) { sBase = path; }

	public static Music createMusicFromAsset(MusicManager mm, Context context, String file) throws IOException {
		context.getAssets().open(sBase + file).close();
		return new Music();
	}
}
