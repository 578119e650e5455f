/* Stand-in for Google Analytics v3's EasyTracker (no registry serves it): logs what it is sent. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker
{
	public static EasyTracker getInstance(Context context)
	{
		return new EasyTracker();
	}

	public void activityStart(Activity activity)
	{
	}

	public void activityStop(Activity activity)
	{
	}

	public void send(Map<String, String> params)
	{
		// Logs here; the real one dispatches a hit.
		Log.i("Analytics", "send "+params);
	}
}
