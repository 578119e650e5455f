package unnamed;

import android.content.DialogInterface;

import com.quanotec.shivatrilogy.HomeAct;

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
