/*
 * Builds the Play services clients chosen by bits in setup, connects them and reports sign-in
 * success, failure and sign-out to one listener. setup must run before connect, since the client
 * list is empty until then. connect is the quiet path, while signIn sets signInPending so that a
 * failure with a resolution starts it under RC_RESOLVE, and the activity must pass that result to
 * handleActivityResult. Success is reported only once every client is connected, and any failure
 * disconnects them all.
 */
package com.galmeza.game.jump2.resource;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import com.galmeza.game.jump2.R;
import com.galmeza.game.jump2.RGame;
import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;

import java.util.ArrayList;

/**
 * Signs the player in to the Play games clients that setup asks for
 */
public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener
{
	public interface GameHelperListener
	{
		void onSignInFailed();
		void onSignInSucceeded();
		void onSignOut();
	}
	
	/** Request code of the sign-in resolution. */
	public static final int RC_RESOLVE = 9001;
	
	private Activity activity;
	private GameHelperListener listener;
	/**
	 * Every client built in setup, in games, plus, appstate order; connect, disconnect and
	 * isSignedIn walk it.
	 */
	private final ArrayList<GooglePlayServicesClient> clients = new ArrayList<>();
	private GamesClient gamesClient;
	private AppStateClient appStateClient;
	private PlusClient plusClient;
	private ConnectionResult connectionResult;
	private String signInError;
	/**
	 * True only between an asked-for signIn and its success or failure; it decides whether a
	 * failure starts a resolution and leaves a message.
	 */
	private boolean signInPending;
	
	public GameHelper(Activity activity)
	{
		this.activity = activity;
	}
	
	public void setup(GameHelperListener listener, int clientBits)
	{
		this.listener = listener;
		
		// Each set bit adds one client, with this object as both its connection callback and
		// failure listener.
		if ((clientBits & RGame.CLIENT_GAMES) != 0)
		{
			clients.add(gamesClient = new GamesClient.Builder(activity, this, this).create());
		}
		
		if ((clientBits & RGame.CLIENT_PLUS) != 0)
		{
			clients.add(plusClient = new PlusClient.Builder(activity, this, this).build());
		}
		
		if ((clientBits & RGame.CLIENT_APPSTATE) != 0)
		{
			clients.add(appStateClient = new AppStateClient.Builder(activity, this, this).create());
		}
	}
	
	/**
	 * Quiet sign-in: a failure is only reported to the listener.
	 */
	public void connect(Activity activity)
	{
		// Keeps the latest activity, so resolutions and messages use it.
		this.activity = activity;
		
		for (GooglePlayServicesClient client : clients)
		{
			client.connect();
		}
	}
	
	public void disconnect()
	{
		for (GooglePlayServicesClient client : clients)
		{
			client.disconnect();
		}
	}
	
	/**
	 * The sign-in the player asked for: a failure with a resolution starts it.
	 */
	public void signIn()
	{
		signInPending = true;
		
		connect(activity);
	}
	
	public void signOut()
	{
		if (gamesClient != null)
		{
			// Only the games client has its own signOut; the others are just disconnected.
			gamesClient.signOut();
		}
		
		disconnect();
		
		// The listener hears of the sign-out at once, without waiting for onDisconnected.
		listener.onSignOut();
	}
	
	public void handleActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == RC_RESOLVE)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// The player resolved the problem, so the clients connect again; signInPending is
				// still true here, since the resolution path returned without fail.
				connect(activity);
			}
			else
			{
				// A cancelled or failed resolution ends the attempt.
				fail();
			}
		}
	}
	
	public void onConnected(Bundle connectionHint)
	{
		// Signed in once every client is connected.
		if (isSignedIn())
		{
			signInPending = false;
			signInError = null;
			connectionResult = null;
			
			listener.onSignInSucceeded();
		}
	}
	
	public void onDisconnected()
	{
		logMessage("GameHelper::onDisconnected()");
	}
	
	public void onConnectionFailed(ConnectionResult result)
	{
		// Kept for getConnectionResult even when a resolution is started.
		connectionResult = result;
		
		Logger.log("GameHelper::onConnectionFailed()", result.getErrorCode());
		
		if (signInPending && result.hasResolution())
		{
			try
			{
				// Returns without calling fail, so the attempt stays pending while the resolution
				// runs; its outcome comes back through handleActivityResult.
				result.startResolutionForResult(activity, RC_RESOLVE);
				
				return;
			}
			catch (IntentSender.SendIntentException e)
			{
				logError(e.toString());
			}
		}
		
		fail();
	}
	
	private void fail()
	{
		// Only a sign-in the player asked for leaves an error message.
		if (signInPending)
		{
			signInError = activity.getString(R.string.sign_in_failed);
		}
		
		signInPending = false;
		
		// All clients are disconnected, including any that had connected, before the listener is
		// told.
		disconnect();
		
		listener.onSignInFailed();
	}
	
	public boolean isSignedIn()
	{
		for (GooglePlayServicesClient client : clients)
		{
			if (!client.isConnected())
			{
				return false;
			}
		}
		
		// An empty list counts as signed out, so a helper with no clients never reports success.
		return !clients.isEmpty();
	}
	
	public GamesClient getGamesClient()
	{
		return gamesClient;
	}
	
	public AppStateClient getAppStateClient()
	{
		return appStateClient;
	}
	
	public PlusClient getPlusClient()
	{
		return plusClient;
	}
	
	public String getSignInError()
	{
		return signInError;
	}
	
	public boolean isSignInPending()
	{
		return signInPending;
	}
	
	public ConnectionResult getConnectionResult()
	{
		return connectionResult;
	}
	
	public String getSignInPrompt()
	{
		return activity.getString(R.string.sign_in_prompt);
	}
	
	public void showToast(int duration)
	{
		// Shows nothing after a quiet failure or a success, since signInError is then null.
		if (signInError != null)
		{
			Toast.makeText(activity, signInError, duration).show();
		}
	}
	
	public void logError(String message)
	{
		Logger.log("GameHelper error:", message);
	}
	
	public void logEvent(String eventId, String arg)
	{
		Logger.log("GameHelper event", eventId, arg);
	}
	
	public void logWithFlag(boolean flag, String message)
	{
		// The flag gates the message; every log method goes to Logger, which writes only in debug
		// builds.
		if (flag)
		{
			Logger.debug(message);
		}
	}
	
	public void logMessage(String message)
	{
		Logger.debug(message);
	}
	
	public void logDetail(String detail)
	{
		Logger.debug(detail);
	}
}
