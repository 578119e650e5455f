/* Stand-in for Google Analytics v3's GoogleAnalytics (no registry serves it). */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics
{
	public static GoogleAnalytics getInstance(Context context)
	{
		// Real one returns a singleton.
		return new GoogleAnalytics();
	}

	public EasyTracker getTracker(String trackingId)
	{
		return new EasyTracker();
	}
}
