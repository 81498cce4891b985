/*
 * Serves both as the listener of the unlock call and as the task that records it: a successful
 * update posts this same object to the UI thread, where run stores a true flag under the
 * achievement's id.
 */
package com.galmeza.game.jump2;

import com.galmeza.game.jump2.ads.Achievement;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;

/**
 * Flags an achievement once the service reports it unlocked, so that it is not sent again
 */
class UnlockAchievementRunnable implements Runnable, OnAchievementUpdatedListener
{
	final RGame game;
	
	private final Achievement achievement;

	UnlockAchievementRunnable(RGame game, Achievement achievement)
	{
		this.game = game;
		this.achievement = achievement;
	}

	public void onAchievementUpdated(int statusCode, String achievementId)
	{
		// Any other status stores nothing, so the flag stays unset.
		if (statusCode == GamesClient.STATUS_OK)
		{
			game.runOnUiThread(this);
		}
	}

	public void run()
	{
		PreferenceStore.putFlag(achievement.getId(), true);
	}
}
