/*
 * The exit dialog's negative button: only dismisses the dialog; the HomeAct argument is not kept.
 */
package com.quanotec.shivatrilogy;

import android.content.DialogInterface;

public class ExitNoClickListener implements DialogInterface.OnClickListener
{
	public ExitNoClickListener(HomeAct homeAct)
	{
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
