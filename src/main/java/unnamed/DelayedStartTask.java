package unnamed;

import android.content.Intent;

import com.quanotec.shivatrilogy.HomeAct;
import com.quanotec.shivatrilogy.SplashAct;

public class DelayedStartTask implements Runnable
{
	private SplashAct splashAct;

	public DelayedStartTask(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void run()
	{
		if (!splashAct.isFinishing())
		{
			splashAct.startActivity(new Intent(splashAct, HomeAct.class));
			splashAct.finish();
		}
	}
}
