package com.quanotec.shivatrilogy;

import com.brabelor.musiclib.BaseActivity;
import com.brabelor.utilities.AppConstants;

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
		if (!homeAct.utilities.isOnline(homeAct))
		{
			message = AppConstants.NetworkErrorMessage;
		}
		else if (!HomeAct.getParser(homeAct).parseXml(homeAct.xmlUrl))
		{
			message = AppConstants.ServerErrorMessage;
		}
		else if (HomeAct.getParser(homeAct).getAlSongs().isEmpty())
		{
			message = AppConstants.DataNotAvailable;
		}
		else
		{
			BaseActivity.alSongs = HomeAct.getParser(homeAct).getAlSongs();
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
