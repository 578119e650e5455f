/*
 * Opens SongListAct from HomeAct; the list reads the shared BaseActivity.alSongs, so it is empty
 * until DataLoadTask has stored songs.
 */
package com.quanotec.shivatrilogy;

import android.content.Intent;
import android.view.View;

import com.brabelor.musiclib.SongListAct;

public class SongsButtonClickListener implements View.OnClickListener
{
	private HomeAct homeAct;

	public SongsButtonClickListener(HomeAct homeAct)
	{
		this.homeAct = homeAct;
	}

	public void onClick(View view)
	{
		homeAct.startActivity(new Intent(homeAct, SongListAct.class));
	}
}
