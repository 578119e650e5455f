/*
 * Opens the activity class stored in the tapped home item; position indexes homeAct.homeItems
 * directly, so the list shown must be that same list, in the same order.
 */
package com.quanotec.shivatrilogy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class HomeItemClickListener implements AdapterView.OnItemClickListener
{
	private HomeAct homeAct;

	public HomeItemClickListener(HomeAct homeAct)
	{
		this.homeAct = homeAct;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		homeAct.startActivity(new Intent(homeAct, homeAct.homeItems.get(position).getItemActivity()));
	}
}
