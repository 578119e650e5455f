/*
 * Reads the version code from the XML at versionXmlUrl and compares it with the installed
 * package's versionCode. When the online code is higher, it shows an update dialog on the UI
 * thread; the dialog's Update button opens the app's market page. Any exception, such as a missing
 * package, is only logged.
 */
package com.quanotec.shivatrilogy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.MyLog;
import com.unix.helper.ParserCls;

public class VersionCheckTask implements Runnable, DialogInterface.OnClickListener
{
	private SplashAct splashAct;

	public VersionCheckTask(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void run()
	{
		try
		{
			// getVersionCode yields -1 when the download or parse fails or the feed has no version
			// tag, so those cases fall below the installed code and show no dialog.
			if (new ParserCls(splashAct).getVersionCode(splashAct.versionXmlUrl) > splashAct.getPackageManager().getPackageInfo(SplashAct.packageName, 0).versionCode)
			{
				// runOnUiThread moves dialog creation onto the main thread, whatever thread runs
				// this task.
				splashAct.runOnUiThread(new Runnable()
				{
					public void run()
					{
						new AlertDialog.Builder(splashAct)
							.setTitle(AppConstants.DialogTitle).setMessage("A new version is available.")
							.setPositiveButton("Update", VersionCheckTask.this).setNegativeButton("Later", null).show();
					}
				});
			}
		}
		catch (Exception e)
		{
			MyLog.d("VersionCheckTask", e.toString());
		}
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// The button index is not checked because only Update uses this listener; Later passes
		// null.
		splashAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+SplashAct.packageName)));
	}
}
