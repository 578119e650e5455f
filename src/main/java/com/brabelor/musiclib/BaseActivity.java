/*
 * Base screen for the music player: every subclass layout is inflated into a shared frame holding
 * a title, seek bar, times, and play, previous, next, repeat, share and download buttons. Player
 * state lives in static fields (song list, the single MediaPlayer, current index, prepared flag,
 * repeat mode), so every screen sees the same playback; current points to the last resumed screen,
 * and refresh runs its updateBar on the UI thread for player callbacks and download threads.
 * initBaseAct must run before any screen is created, and while music plays updateBar reposts
 * itself each second until the screen pauses.
 */
package com.brabelor.musiclib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabelor.entity.BaseEntity;
import com.brabelor.entity.NotificationEntity;
import com.brabelor.template.HomeItemCls;
import com.brabelor.template.SongCls;
import com.brabelor.utilities.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class BaseActivity extends Activity implements Runnable, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
{
	public static final int NOTIFICATION_ID = 1;
	public static BaseEntity baseEntity;
	/**
	 * Feeds the header popup: showPopup lists these items, labelled by their toString, and
	 * forwards the chosen position to mItemClickListener, so both must be set when
	 * Popup_Window_Required is on.
	 */
	public static ArrayList<HomeItemCls> alHomeItems;
	public static AdapterView.OnItemClickListener mItemClickListener;
	public static ArrayList<SongCls> alSongs;
	/**
	 * One player shared by all screens; playSong creates it on first use and stopMusic releases it
	 * and sets it back to null.
	 */
	public static MediaPlayer mediaPlayer;
	/** repeatMode: 0 off, 1 once, 2 all */
	public static int currentSong = -1, repeatMode;
	/**
	 * True only between onPrepared and the next playSong or stopMusic; updateBar and the play
	 * button read position, duration and start only while it holds, since the player may still be
	 * preparing.
	 */
	static boolean prepared;
	/** The screen in front, whose bar follows the player */
	static BaseActivity current;
	protected TextView txtvwHeaderTitle;
	private TextView txtvwTitle, txtvwCurrTime, txtvwTotalTime;
	private SeekBar skBar;
	private ImageView imgvwPlayPause, imgvwRepeat;
	/**
	 * Created with the activity on the UI thread, so the one-second bar updates run there.
	 */
	private Handler handler = new Handler();

	public static void initBaseAct(BaseEntity entity)
	{
		baseEntity = entity;
	}

	/**
	 * Replaces the plain layout with the shared frame, inflates the subclass layout into its
	 * linlayMainid container, then binds the bar views that updateBar and subclasses rely on;
	 * subclasses must call this before touching txtvwHeaderTitle.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(baseEntity.baseLayoutid);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(baseEntity.linlayMainid));
		txtvwHeaderTitle = (TextView) findViewById(baseEntity.txtvwHeaderTitleid);
		txtvwTitle = (TextView) findViewById(baseEntity.txtvwtitleid);
		txtvwCurrTime = (TextView) findViewById(baseEntity.txtvwCurrTimeID);
		txtvwTotalTime = (TextView) findViewById(baseEntity.txtvwTotalTimeID);
		skBar = (SeekBar) findViewById(baseEntity.skBarId);
		imgvwPlayPause = (ImageView) findViewById(baseEntity.imgvwplaypauseid);
		imgvwRepeat = (ImageView) findViewById(baseEntity.imgvwRepeatID);
		imgvwRepeat.setVisibility(baseEntity.Song_Repeat_Required ? View.VISIBLE : View.GONE);
		((ImageView) findViewById(baseEntity.imgvwDownloadID)).setImageResource(baseEntity.imgDownloadResID);
		// One listener, onClick, serves all these bar views by matching their IDs.
		for (int id : new int[] { baseEntity.txtvwHeaderTitleid, baseEntity.imgvwplaypauseid, baseEntity.imgvwprevid, baseEntity.imgvwnextid, baseEntity.imgvwRepeatID, baseEntity.imgvwShareid, baseEntity.imgvwDownloadID })
		{
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Becoming current before the redraw makes later refresh calls from other threads redraw
		// this screen.
		current = this;
		updateBar();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops the one-second redraw loop while the screen is hidden.
		handler.removeCallbacks(this);
	}

	public void run()
	{
		updateBar();
	}

	/**
	 * Redraws the bar from the shared player state. Example: at 75,000 ms into a 200,000 ms song
	 * the seek bar gets max 200000 and progress 75000, and the labels read 1:15 and 3:20. Pending
	 * callbacks are removed first so only one loop runs, and it reposts itself after 1000 ms only
	 * while playing.
	 */
	protected void updateBar()
	{
		// mediaPlayer is null before the first playSong and after stopMusic.
		boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
		int position = prepared ? mediaPlayer.getCurrentPosition() : 0, duration = prepared ? mediaPlayer.getDuration() : 0;
		txtvwTitle.setText(currentSong < 0 ? "" : alSongs.get(currentSong).strTitle);
		imgvwPlayPause.setImageResource(playing ? baseEntity.imgPauseResID : baseEntity.imgPlayResID);
		imgvwRepeat.setImageResource(repeatMode == 0 ? baseEntity.imgRepeatOffResID : repeatMode == 1 ? baseEntity.imgRepeatOneResID : baseEntity.imgRepeatAllResID);
		skBar.setMax(duration);
		skBar.setProgress(position);
		txtvwCurrTime.setText(time(position));
		txtvwTotalTime.setText(time(duration));
		handler.removeCallbacks(this);
		if (playing)
		{
			handler.postDelayed(this, 1000);
		}
	}

	/**
	 * Formats milliseconds as minutes:seconds without wrapping minutes into hours, so 3,725,000 ms
	 * gives 62:05.
	 */
	private static String time(int millis)
	{
		return String.format("%d:%02d", millis / 60000, millis / 1000 % 60);
	}

	/**
	 * Callable from any thread: runs the current screen's run, and so updateBar, on that screen's
	 * UI thread; does nothing until some screen has resumed.
	 */
	static void refresh()
	{
		if (current != null)
		{
			current.runOnUiThread(current);
		}
	}

	/**
	 * Each branch only changes shared state; the updateBar call at the end redraws the bar so the
	 * change shows at once.
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == baseEntity.txtvwHeaderTitleid && baseEntity.Popup_Window_Required)
		{
			showPopup(view);
		}
		else if (id == baseEntity.imgvwplaypauseid)
		{
			// currentSong -1 means nothing chosen yet, so the first press starts the first song;
			// while a song is still preparing neither branch below applies and the press does
			// nothing.
			if (currentSong < 0)
			{
				playSong(0);
			}
			else if (mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();
			}
			else if (prepared)
			{
				mediaPlayer.start();
			}
		}
		else if (id == baseEntity.imgvwprevid)
		{
			// playSong wraps the index, so previous from the first song plays the last and next
			// from the last plays the first.
			playSong(currentSong - 1);
		}
		else if (id == baseEntity.imgvwnextid)
		{
			playSong(currentSong + 1);
		}
		else if (id == baseEntity.imgvwRepeatID)
		{
			// The new mode takes effect only when the song ends, in onCompletion.
			repeatMode = (repeatMode + 1) % 3;
		}
		else if (id == baseEntity.imgvwShareid)
		{
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType(baseEntity.SHARE_TYPE).putExtra(Intent.EXTRA_SUBJECT, baseEntity.EXTRA_SUBJECT)
					.putExtra(Intent.EXTRA_TEXT, baseEntity.EXTRA_TEXT).putExtra(Intent.EXTRA_TITLE, baseEntity.EXTRA_TITLE), baseEntity.CHOOSER_TITLE));
		}
		else if (id == baseEntity.imgvwDownloadID && currentSong >= 0)
		{
			download(alSongs.get(currentSong));
		}
		updateBar();
	}

	/**
	 * Shows the home items in a focusable drop-down under the header; choosing one closes the
	 * popup before the click goes to mItemClickListener with the popup's own list as parent.
	 */
	private void showPopup(View anchor)
	{
		View view = getLayoutInflater().inflate(baseEntity.customPopupId, null);
		final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		ListView list = (ListView) view.findViewById(baseEntity.lstvwpopupId);
		list.setAdapter(new ArrayAdapter<HomeItemCls>(this, baseEntity.popupItemId, baseEntity.txtvwpopupID, alHomeItems));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View item, int position, long id)
			{
				popup.dismiss();
				mItemClickListener.onItemClick(parent, item, position, id);
			}
		});
		popup.showAsDropDown(anchor);
	}

	/**
	 * Wraps the index into range and starts preparing that song asynchronously; playback begins in
	 * onPrepared. Example with 5 songs: index -1 gives (-1 + 5) % 5 = 4 and index 5 gives 0. A
	 * null or empty list returns with nothing changed.
	 */
	public void playSong(int index)
	{
		if (alSongs == null || alSongs.isEmpty())
		{
			return;
		}
		currentSong = (index + alSongs.size()) % alSongs.size();
		// Cleared before the reset so the bar and the play button do not use a player that is not
		// ready.
		prepared = false;
		try
		{
			if (mediaPlayer == null)
			{
				mediaPlayer = new MediaPlayer();
			}
			// reset returns a reused player to the idle state that setDataSource needs.
			mediaPlayer.reset();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setDataSource(alSongs.get(currentSong).strUrl);
			mediaPlayer.prepareAsync();
		}
		catch (Exception e)
		{
			// After a failure the index has already moved but prepared stays false, so the play
			// button does nothing until another song is chosen.
			MyLog.d("BaseActivity", e.toString());
		}
		refresh();
	}

	/**
	 * Starts playback once preparation ends and, when enabled, posts the ongoing notification
	 * whose tap opens the HomeActClass component with the extra SongListAct set to true;
	 * FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent.
	 */
	public void onPrepared(MediaPlayer player)
	{
		prepared = true;
		player.start();
		if (baseEntity.Song_Notification_Required)
		{
			NotificationEntity entity = baseEntity.notificationEntity;
			Intent intent = new Intent().setComponent(ComponentName.unflattenFromString(entity.HomeActClass)).putExtra("SongListAct", true);
			Notification.Builder builder = new Notification.Builder(this).setSmallIcon(entity.Small_Icon_Res_ID).setContentTitle(entity.Content_Title)
					.setContentText(entity.Content_Text).setTicker(entity.Content_Ticker).setOngoing(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			if (entity.Large_Icon)
			{
				builder.setLargeIcon(entity.Large_Icon_Bitmap);
			}
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
		}
		refresh();
	}

	/**
	 * Repeat once replays the same index; repeat all, or any song before the last, moves to the
	 * next, and playSong wraps the last to the first; after the last song with repeat off playback
	 * stops and only the bar is redrawn.
	 */
	public void onCompletion(MediaPlayer player)
	{
		if (repeatMode == 1)
		{
			playSong(currentSong);
		}
		else if (repeatMode == 2 || currentSong < alSongs.size() - 1)
		{
			playSong(currentSong + 1);
		}
		else
		{
			refresh();
		}
	}

	/**
	 * Releases the shared player and returns to the no-song state, removing the playback
	 * notification; the next playSong builds a new player.
	 */
	protected void stopMusic()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		currentSong = -1;
		prepared = false;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}

	/**
	 * Copies the song's URL on a worker thread into a folder named after app_name in the public
	 * Music directory. downloadPercent is 0 at the start, total * 100 / length after each chunk,
	 * 100 at the end and -1 on any error; with an unknown length of -1 it stays 0 until done.
	 * Example: 3,000,000 of 12,000,000 bytes gives 25.
	 */
	public void download(final SongCls song)
	{
		song.downloadPercent = 0;
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), baseEntity.app_name);
					folder.mkdirs();
					URLConnection connection = new URL(song.strUrl).openConnection();
					int length = connection.getContentLength(), total = 0;
					InputStream in = connection.getInputStream();
					// The file is named after the last segment of the URL path, so a download with
					// the same name overwrites the earlier file.
					OutputStream out = new FileOutputStream(new File(folder, new File(connection.getURL().getPath()).getName()));
					byte[] buffer = new byte[8192];
					for (int count; (count = in.read(buffer)) > 0; )
					{
						out.write(buffer, 0, count);
						total += count;
						song.downloadPercent = length > 0 ? total * 100 / length : 0;
						// Redrawing after every chunk lets the song list show the progress as it
						// grows.
						refresh();
					}
					out.close();
					in.close();
					song.downloadPercent = 100;
				}
				catch (Exception e)
				{
					MyLog.d("BaseActivity", e.toString());
					song.downloadPercent = -1;
				}
				refresh();
			}
		}).start();
	}
}
