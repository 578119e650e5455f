/*
 * The exit dialog's positive button: finishes the HomeAct given at construction; the playback
 * state in static fields is left as it is.
 */
package com.quanotec.shivatrilogy;

import android.content.DialogInterface;

public class ExitYesClickListener implements DialogInterface.OnClickListener
{
	private HomeAct homeAct;

	public ExitYesClickListener(HomeAct homeAct)
	{
		this.homeAct = homeAct;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		homeAct.finish();
	}
}
