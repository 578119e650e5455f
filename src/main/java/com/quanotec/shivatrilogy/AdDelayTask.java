/*
 * Retries the interstitial: loads it when SplashAct reports the app in front, otherwise schedules
 * another attempt.
 */
package com.quanotec.shivatrilogy;

public class AdDelayTask implements Runnable
{
	private SplashAct splashAct;

	public AdDelayTask(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void run()
	{
		if (SplashAct.isAppInForeground(splashAct))
		{
			splashAct.loadInterstitialAd();
		}
		else
		{
			SplashAct.scheduleAd(splashAct);
		}
	}
}
