/*
 * Loads the song list in the background for HomeAct: checks connectivity, parses the feed at
 * xmlUrl and stores a non-empty result in BaseActivity.alSongs. Then on the UI thread it hides the
 * progress dialog and shows the message of the first check that failed; on success message stays
 * null and no dialog appears.
 */
package com.quanotec.shivatrilogy;

import com.brabelor.musiclib.BaseActivity;
import com.brabelor.utilities.AppConstants;
import com.unix.helper.ParserCls;

public class DataLoadTask implements Runnable
{
	private HomeAct homeAct;
	private String message;

	public DataLoadTask(HomeAct homeAct)
	{
		this.homeAct = homeAct;
	}

	public void run()
	{
		ParserCls parser = HomeAct.getParser(homeAct);
		if (!homeAct.utilities.isOnline(homeAct))
		{
			message = AppConstants.NetworkErrorMessage;
		}
		else if (!parser.parseXml(homeAct.xmlUrl))
		{
			message = AppConstants.ServerErrorMessage;
		}
		else if (parser.getAlSongs().isEmpty())
		{
			message = AppConstants.DataNotAvailable;
		}
		else
		{
			BaseActivity.alSongs = parser.getAlSongs();
		}
		homeAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
				homeAct.utilities.hideProgressDialog();
				if (message != null)
				{
					homeAct.utilities.showAlertDialog(message);
				}
			}
		});
	}
}
