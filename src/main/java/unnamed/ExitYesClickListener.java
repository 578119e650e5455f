package unnamed;

import android.content.DialogInterface;

import com.quanotec.shivatrilogy.HomeAct;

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
