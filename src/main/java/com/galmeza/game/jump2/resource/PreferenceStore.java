/*
 * Static wrapper over one private SharedPreferences file named after the package; every getter and
 * setter needs init first.
 */
package com.galmeza.game.jump2.resource;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * The app's SharedPreferences; init binds them (ReviewStore.init calls it first thing).
 */
public class PreferenceStore {
	private static SharedPreferences prefs;

	public static void init(Context context) {
		// Each init rebinds to the file of the given context's package.
		prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static boolean getFlag(String key, boolean def) {
		// A missing key returns def.
		return prefs.getBoolean(key, def);
	}

	public static void putFlag(String key, boolean value) {
		// apply returns at once and writes in the background.
		prefs.edit().putBoolean(key, value).apply();
	}

	public static int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	/**
	 * commit writes at once; otherwise the write is applied in the background.
	 */
	public static void putInt(String key, int value, boolean commit) {
		SharedPreferences.Editor editor = prefs.edit().putInt(key, value);
		if (commit) editor.commit();
		else editor.apply();
	}
}
