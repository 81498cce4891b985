// Stand-in for Play games' GamesClient: no service; unlocks succeed at once, scores and opened screens are only recorded.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;

public class GamesClient extends GooglePlayServicesClient {
	public static final int STATUS_OK = 0;
	/** The last submitScore call. */
	public String lastLeaderboardId;
	public long lastScore;

	GamesClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		super(callbacks, failedListener);
	}

	public void signOut() {
		disconnect();
	}

	public void unlockAchievementImmediate(OnAchievementUpdatedListener listener, String id) {
		check();
		// Answers at once, inside this call, and always with STATUS_OK; the service answers later
		// and can report a failure.
		listener.onAchievementUpdated(STATUS_OK, id);
	}

	public void submitScore(String leaderboardId, long score) {
		check();
		lastLeaderboardId = leaderboardId;
		lastScore = score;
	}

	public Intent getAchievementsIntent() {
		check();
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		check();
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
	}

	private void check() {
		if (!isConnected()) throw new IllegalStateException("GamesClient not connected");
	}

	public static class Builder {
		private final ConnectionCallbacks mCallbacks;
		private final OnConnectionFailedListener mFailedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		public GamesClient create() {
			return new GamesClient(mCallbacks, mFailedListener);
		}
	}
}
