/*
 * Wraps a private preferences file named AppPreferences holding one flag, whether the app shortcut
 * was created; it reads false until set, and commit writes synchronously.
 */
package com.brabelor.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceManager
{
	private SharedPreferences preferences;

	public AppPreferenceManager(Context context)
	{
		preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
	}

	public void setappShortCutCreated(boolean created)
	{
		preferences.edit().putBoolean("appShortCutCreated", created).commit();
	}

	public boolean isappShortCutCreated()
	{
		return preferences.getBoolean("appShortCutCreated", false);
	}
}
