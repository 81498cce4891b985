// Stand-in for Play games' OnAchievementUpdatedListener: the callback only.
package com.google.android.gms.games.achievement;

public interface OnAchievementUpdatedListener {
	void onAchievementUpdated(int statusCode, String achievementId);
}
