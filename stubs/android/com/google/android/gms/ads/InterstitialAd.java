/* Stand-in for AdMob's InterstitialAd (no registry serves it): loads at once, closes when shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private AdListener adListener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				adListener.onAdLoaded();
			}
		});
	}

	public void show()
	{
		Log.i("AdMob", "interstitial shown");
		// Closed at once here, not when the user dismisses it.
		adListener.onAdClosed();
	}
}
