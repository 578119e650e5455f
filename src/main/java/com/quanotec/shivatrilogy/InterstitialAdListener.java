/*
 * Drives the interstitial cycle: shows the ad as soon as it loads, and after it closes or fails to
 * load asks SplashAct to schedule the next attempt.
 */
package com.quanotec.shivatrilogy;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener
{
	private SplashAct splashAct;

	public InterstitialAdListener(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	@Override
	public void onAdLoaded()
	{
		SplashAct.getInterstitialAd(splashAct).show();
	}

	@Override
	public void onAdClosed()
	{
		SplashAct.scheduleAd(splashAct);
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		SplashAct.scheduleAd(splashAct);
	}
}
