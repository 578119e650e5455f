/*
 * Song list screen in the shared player frame: an inner adapter draws each song directly from
 * BaseActivity's static list, highlighting the playing row and showing its download progress, and
 * tapping a row plays that index. Because updateBar is overridden to notify the adapter too, every
 * refresh from the player or a download thread redraws the rows. initSongListAct must run before
 * the screen opens.
 */
package com.brabelor.musiclib;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelor.entity.SongListEntity;
import com.brabelor.template.SongCls;

public class SongListAct extends BaseActivity implements AdapterView.OnItemClickListener
{
	public static SongListEntity songListEntity;
	private BaseAdapter adapter = new BaseAdapter()
	{
		public int getCount()
		{
			// A null list, before any songs are stored, shows as empty.
			return alSongs == null ? 0 : alSongs.size();
		}

		public Object getItem(int position)
		{
			return alSongs.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View view, ViewGroup parent)
		{
			SongListEntity entity = songListEntity;
			if (view == null)
			{
				view = getLayoutInflater().inflate(entity.songlistitemlayoutid, parent, false);
			}
			final SongCls song = alSongs.get(position);
			// A row's position equals the song index, since the adapter reads alSongs in order.
			boolean playing = position == currentSong;
			TextView title = (TextView) view.findViewById(entity.txttitleid);
			title.setText(song.strTitle);
			title.setTextColor(playing ? entity.res_color_item_highlight : entity.res_color_item_normal);
			((TextView) view.findViewById(entity.txtartistid)).setText(song.strArtist);
			((ImageView) view.findViewById(entity.imgvwListPlayPauseID)).setImageResource(playing && mediaPlayer.isPlaying() ? entity.res_drawable_list_pause : entity.res_drawable_list_play);
			ProgressBar progress = (ProgressBar) view.findViewById(entity.progBarDownloadID);
			// A downloadPercent of -1, meaning none started or the last one failed, hides the bar
			// and clears the label; 0 to 100 shows them.
			progress.setVisibility(song.downloadPercent < 0 ? View.GONE : View.VISIBLE);
			progress.setProgress(song.downloadPercent);
			((TextView) view.findViewById(entity.txtvwDownloadPercentID)).setText(song.downloadPercent < 0 ? "" : song.downloadPercent+"%");
			View download = view.findViewById(entity.imgvwItemDownloadID);
			download.setVisibility(entity.Item_Download_Required ? View.VISIBLE : View.GONE);
			// A fresh listener is set on every bind because a recycled row may now show a
			// different song.
			download.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					download(song);
				}
			});
			return view;
		}
	};

	public static void initSongListAct(SongListEntity entity)
	{
		songListEntity = entity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(songListEntity.songlistLayoutid);
		txtvwHeaderTitle.setText(songListEntity.headerText);
		ListView list = (ListView) findViewById(songListEntity.lstvwid);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// Plays automatically only when nothing is chosen yet, so reopening the list does not
		// restart the current song.
		if (baseEntity.Play_First_Song && currentSong < 0)
		{
			playSong(0);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		playSong(position);
	}

	@Override
	protected void updateBar()
	{
		super.updateBar();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed()
	{
		// When this screen is the exit point, back also stops playback and removes the
		// notification.
		if (songListEntity.Exit_From_Here)
		{
			stopMusic();
		}
		super.onBackPressed();
	}
}
