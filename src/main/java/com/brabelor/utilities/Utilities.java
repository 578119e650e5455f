/*
 * UI helpers bound to the Context given at construction: a connectivity check, one indeterminate
 * "Please wait..." dialog kept in a field so that hideProgressDialog can close it, and an alert
 * with only an OK button, titled with AppConstants.DialogTitle.
 */
package com.brabelor.utilities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilities
{
	private Context context;
	private ProgressDialog progressDialog;

	public Utilities(Context context)
	{
		this.context = context;
	}

	/**
	 * Uses its own parameter, not the stored context; no active network gives false.
	 */
	public boolean isOnline(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showProgressDialog(Context context)
	{
		progressDialog = ProgressDialog.show(context, "", "Please wait...", true);
	}

	public void hideProgressDialog()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	public void showAlertDialog(String message)
	{
		new AlertDialog.Builder(context)
			.setTitle(AppConstants.DialogTitle).setMessage(message).setPositiveButton("OK", null).show();
	}
}
