/*
 * Registration form: Register checks that name and e-mail are filled, posts them with the push
 * registration ID to /register on a background thread and records in default preferences that the
 * user registered; Register and Skip both then open NextActivityClass and close the form.
 * doPushNotificationProcess asks for a push registration when no ID is stored, and
 * GCMIntentService receives the result and sets the static regId.
 */
package com.brabelor.pushnotification.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brabelor.entity.UserRegistrationEntity;

public class UserRegistration extends Activity implements View.OnClickListener
{
	public static UserRegistrationEntity userEntity;
	/**
	 * Shared with GCMIntentService; empty until registration completes, and then /register
	 * receives an empty regId.
	 */
	public static String regId = "";

	public void doPushNotificationProcess(Context context)
	{
		regId = PreferenceManager.getDefaultSharedPreferences(context).getString(GCMIntentService.REG_ID, "");
		if (regId.equals(""))
		{
			// The pending intent in the app extra identifies this package to the registration
			// service.
			Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf");
			intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
			context.startService(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(userEntity.res_layout_pushnotification_loginform);
		findViewById(userEntity.res_id_xbtnpushRegister).setOnClickListener(this);
		findViewById(userEntity.res_id_xbtnpushSkip).setOnClickListener(this);
	}

	private String text(int id)
	{
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	public void onClick(View view)
	{
		if (view.getId() == userEntity.res_id_xbtnpushRegister)
		{
			final String name = text(userEntity.res_id_xedtxtpushedtName), location = text(userEntity.res_id_xedtxtpushedtlocation), email = text(userEntity.res_id_xedtxtpushedtEmaiId);
			// Values are trimmed first, so blank input counts as empty; location may stay empty.
			if (name.length() == 0 || email.length() == 0)
			{
				Toast.makeText(this, "Name and e-mail, please.", Toast.LENGTH_SHORT).show();
				return;
			}
			new Thread(new Runnable()
			{
				public void run()
				{
					// Runs off the UI thread because post does blocking network I/O; its result is
					// not checked, so the preference below is set even if the server call fails.
					ServerUtilities.post(getApplicationContext(), "/register", "regId", regId, "name", name, "location", location, "email", email);
				}
			}).start();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("UserRegistration", true).commit();
		}
		// Reached for Skip and for a valid Register; an incomplete form returns above and stays
		// open.
		startActivity(new Intent(this, userEntity.NextActivityClass));
		finish();
	}
}
