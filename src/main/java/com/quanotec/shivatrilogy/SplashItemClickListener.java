/*
 * Routes a tap on a splash home-list entry by its position in SplashAct's item list. Entries
 * flagged as needing more apps open their link in a viewer. Entries without an activity class
 * share the app. All others start their own activity.
 */
package com.quanotec.shivatrilogy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.brabelor.template.HomeItemCls;

public class SplashItemClickListener implements AdapterView.OnItemClickListener
{
	private SplashAct splashAct;

	public SplashItemClickListener(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		HomeItemCls item = SplashAct.getHomeItems(splashAct).get(position);
		// The more-apps flag is tested first, so such an entry never reaches the activity check
		// even if it names an activity.
		if (item.more_apps_required)
		{
			splashAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.moreAppsLink)));
		}
		else if (item.getItemActivity() == null)
		{
			splashAct.shareApp();
		}
		else
		{
			splashAct.startActivity(new Intent(splashAct, item.getItemActivity()));
		}
	}
}
