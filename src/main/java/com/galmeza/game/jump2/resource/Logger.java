/*
 * Joins values with single spaces and writes them to Log.d under one tag, only in debug builds.
 */
package com.galmeza.game.jump2.resource;

import android.util.Log;

import com.galmeza.game.jump2.BuildConfig;

/*
 * Debug log: the values of a call joined into one line, written only in debug builds.
 */
public class Logger {
	private static final String TAG = "Jump2";

	public static void log(Object... values) {
		if (BuildConfig.DEBUG) {
			StringBuilder line = new StringBuilder();
			// A space goes before every value but the first, so log("a", 1) writes "a 1".
			for (Object value : values) line.append(line.length() > 0 ? " " : "").append(value);
			Log.d(TAG, line.toString());
		}
	}

	public static void logValue(String name, int value) {
		log(name, value);
	}

	public static void debug(String message) {
		log(message);
	}
}
