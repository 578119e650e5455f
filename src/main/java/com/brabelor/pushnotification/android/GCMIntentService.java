/*
 * Handles intents that GCMReceiver forwards, on the IntentService worker thread. A registration
 * result either logs the error, or drops the stored ID and tells the server on unregistration, or
 * stores the new ID in default shared preferences and posts it to /register; every other action
 * becomes a push notification built from the app icon, name and first activity class stored under
 * the keys below. gcmEntity must be set before a registration intent arrives.
 */
package com.brabelor.pushnotification.android;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brabelor.entity.GCMIntentServiceEntity;

public class GCMIntentService extends IntentService
{
	/**
	 * Preference keys; REG_ID also names the extra that carries a new registration ID.
	 */
	public static final String APP_ICON_RES_ID = "app_icon_res_id", APP_NAME = "app_name", FIRST_CLASS = "first_class", REG_ID = "registration_id";
	public static GCMIntentServiceEntity gcmEntity;
	private static final String TAG = "GCMIntentService";

	public GCMIntentService()
	{
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String error = intent.getStringExtra("error");
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION"))
		{
			if (error != null)
			{
				Log.e(TAG, getString(gcmEntity.res_str_id_gcm_error, error));
			}
			else if (intent.hasExtra("unregistered"))
			{
				// The stored ID is sent before it is removed, so the server learns which
				// registration to drop; an empty string is sent when none was stored.
				ServerUtilities.unregister(this, prefs.getString(REG_ID, ""));
				prefs.edit().remove(REG_ID).commit();
				UserRegistration.regId = "";
				Log.i(TAG, gcmEntity.str_gcm_unregistered);
			}
			else
			{
				UserRegistration.regId = intent.getStringExtra(REG_ID);
				prefs.edit().putString(REG_ID, UserRegistration.regId).commit();
				Log.i(TAG, gcmEntity.str_gcm_registered);
				ServerUtilities.post(this, "/register", "regId", UserRegistration.regId);
			}
		}
		else
		{
			// Message notifications use the fixed ID 2, so a new message replaces the last one
			// without touching the player's notification, ID 1.
			Notification notification = new Notification.Builder(this).setSmallIcon(prefs.getInt(APP_ICON_RES_ID, 0)).setContentTitle(prefs.getString(APP_NAME, ""))
					.setContentText(intent.getStringExtra("message")).setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, 0, new Intent().setClassName(this, prefs.getString(FIRST_CLASS, "")), 0)).build();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(2, notification);
		}
	}
}
