/*
 * Passes debug messages straight to Android's Log.d with the given tag.
 */
package com.brabelor.utilities;

import android.util.Log;

public class MyLog
{
	public static void d(String tag, String message)
	{
		Log.d(tag, message);
	}
}
