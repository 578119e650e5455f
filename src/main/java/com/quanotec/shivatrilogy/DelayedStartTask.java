/*
 * Opens HomeAct and closes the splash, but does nothing when the splash is already finishing.
 */
package com.quanotec.shivatrilogy;

import android.content.Intent;

public class DelayedStartTask implements Runnable
{
	private SplashAct splashAct;

	public DelayedStartTask(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void run()
	{
		if (!splashAct.isFinishing())
		{
			splashAct.startActivity(new Intent(splashAct, HomeAct.class));
			splashAct.finish();
		}
	}
}
