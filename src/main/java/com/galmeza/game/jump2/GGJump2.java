/*
 * Concrete game activity that hands the launcher singleton in as ad listener and registers it from
 * onCreate. In onActivityResult the launcher sees each result first, and only results it does not
 * handle go on to RGame's own handling.
 */
package com.galmeza.game.jump2;

import android.content.Intent;

import com.galmeza.game.jump2.launcher.LauncherImpl;
import com.galmeza.game.jump2.sdk.AdRequestListener;

public class GGJump2 extends JumpActivity
{

	@Override
	public int getPlatform() {
		return 0;
	}

	@Override
	public AdRequestListener getListener()
	{
		return LauncherImpl.getInstance();
	}

	@Override
	public void register()
	{
		LauncherImpl.register(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    if (!LauncherImpl.getInstance().handleActivityResult(requestCode, resultCode, intent)) { 
	    	super.onActivityResult(requestCode, resultCode, intent); 
	    }
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		try
		{
			LauncherImpl.getInstance();
		}
		catch (Exception ignore)
		{
		}
	}
}
