/*
 * Robolectric tests that drive the app end to end against StubServer and read results from
 * shadows, logs and view state. splash starts the server and the launcher activity, then waits for
 * the home menu. home then advances past the splash delay. next and started consume the intents an
 * activity has queued, one at a time and in order. Every MediaPlayer source is faked to last 3000
 * ms. songList clears BaseActivity's static player fields because they persist from one test to
 * the next.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import com.brabelor.musiclib.*;
import com.brabelor.pushnotification.android.*;
import com.quanotec.shivatrilogy.*;

import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Used by the instance helpers pick and gcm as well as by the tests.
	 */
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * StubServer.main returns at once after its first call, so repeated splashes reuse one server.
	 * The extras steer SplashAct; menuOpensEachItem passes SongListAct to land on the song list.
	 */
	static SplashAct splash(Intent extras) throws Exception
	{
		StubServer.main(null);
		// MediaInfo(3000, 0) gives each source a 3000 ms duration and no preparation delay, which
		// is where the 0:03 in the song-list test comes from.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		Application app = RuntimeEnvironment.getApplication();
		// The cast assumes the launcher activity is SplashAct.
		SplashAct splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtras(extras));
		await(() -> SplashAct.getHomeItems(splash).size() > 0);
		return splash;
	}

	static <T extends Activity> T start(Intent intent) throws Exception
	{
		// setup() takes the activity through create, start, resume and visible. The intent must
		// name an explicit component, or getComponent is null.
		return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static <T extends Activity> T next(Activity from) throws Exception
	{
		// getNextStartedActivity removes the oldest queued intent, so two calls on one activity
		// read two different starts.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * Idling startDelayMillis fires the splash's delayed start of the home screen. The wait then
	 * lasts until no progress dialog is showing, so callers see loaded data.
	 */
	static <T extends Activity> T home() throws Exception
	{
		SplashAct splash = splash(new Intent());
		idle(splash.startDelayMillis);
		T home = next(splash);
		await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		return home;
	}

	/**
	 * Moves the main looper clock forward by millis and runs everything due by then; with 0 it
	 * runs only tasks already due.
	 */
	static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Polls at most 100 times, 50 ms apart (about 5 s), running due main-looper tasks after each
	 * sleep so background work can deliver results. On timeout it returns silently and leaves the
	 * next assertion to fail.
	 */
	static void await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(50);
			idle(0);
		}
	}

	static String started(Activity from)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getAction()+" "+intent.getData();
	}

	static View find(Object in, int id)
	{
		return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
	}

	static String text(Object in, int id)
	{
		return ((TextView) find(in, id)).getText().toString();
	}

	static int icon(Object in, int id)
	{
		// Returns the resource id the drawable was inflated from, so icons compare directly
		// against R.drawable values.
		return shadowOf(((ImageView) find(in, id)).getDrawable()).getCreatedFromResId();
	}

	static void click(Object in, int id)
	{
		find(in, id).performClick();
	}

	/**
	 * Clearing currentSong to -1 and repeatMode to 0 makes song 0 start fresh in every song-list
	 * test. The final idle runs the tasks the new activity posted on creation.
	 */
	static SongListAct songList() throws Exception
	{
		BaseActivity.mediaPlayer = null;
		BaseActivity.currentSong = -1;
		BaseActivity.repeatMode = 0;
		HomeAct home = home();
		click(home, R.id.ximgSongs);
		SongListAct songs = next(home);
		idle(0);
		return songs;
	}

	/**
	 * A null convertView makes the adapter build a new row, which reflects the adapter's state at
	 * the time of the call.
	 */
	static View row(Activity songs, int position)
	{
		ListView list = (ListView) songs.findViewById(R.id.lstvwSongs);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Opens the header-title popup menu and clicks the entry at position, which doubles as the id.
	 * Positions follow getHomeItems: 1 is the first sample app, 3 Share App and 4 About Us.
	 */
	void pick(Activity screen, int position)
	{
		click(screen, R.id.xtxtvwHeaderTitle);
		((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
	}

	/**
	 * The idle runs whatever the click posted, such as dismissing the dialog.
	 */
	static void answer(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	/**
	 * The receiver only queues the GCM service intent, and Robolectric records started services
	 * without running them. The service is therefore built and started by hand with that queued
	 * intent.
	 */
	void gcm(String action, String key, String value) throws Exception
	{
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent."+action).addCategory(app.getPackageName()).putExtra(key, value));
		idle(0);
		Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
	}

	@Test
	public void launchBuildsMenuTracksAndOpensHome() throws Exception
	{
		SplashAct splash = splash(new Intent());
		assertEquals("[Music Player, Sample App One, Sample App Two, Share App, About Us]", SplashAct.getHomeItems(splash).toString());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("App Start"));
		// After exactly startDelayMillis the splash has started HomeAct and is finishing itself.
		idle(splash.startDelayMillis);
		assertEquals("HomeAct true", started(splash)+" "+splash.isFinishing());
	}

	@Test
	public void homeLoadsSongsAndOpensSongList() throws Exception
	{
		HomeAct home = home();
		assertEquals(3, BaseActivity.alSongs.size());
		click(home, R.id.ximgSongs);
		assertEquals("SongListAct", started(home));
	}

	@Test
	public void homeOfflineShowsNetworkError() throws Exception
	{
		// A null active network is how the app is made to see no connection.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		home();
		ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Music Player: Internet connection is not available", alert.getTitle()+": "+alert.getMessage());
	}

	@Test
	public void backOnHomeAsksBeforeExit() throws Exception
	{
		HomeAct home = home();
		home.onBackPressed();
		// The negative answer dismisses the dialog and keeps home open; the positive answer below
		// finishes it.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || home.isFinishing());
		home.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	@Test
	public void interstitialAdShowsEachMinuteInForeground() throws Exception
	{
		splash(new Intent());
		// A new process entry has importance 0, not foreground, so the first minute logs no
		// interstitial.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 0, null);
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(java.util.List.of(process));
		idle(60000);
		// Once marked foreground, each further minute shows one ad, counted through the AdMob
		// stub's log lines.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		idle(60000);
		assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
		idle(60000);
		assertEquals(2, ShadowLog.getLogsForTag("AdMob").size());
	}

	@Test
	public void launchInstallsShortcut() throws Exception
	{
		splash(new Intent());
		splash(new Intent());
		// Two launches, one broadcast: "Music Player 1" is the shortcut name followed by the
		// broadcast count.
		assertEquals("Music Player 1", shadowOf(app).getBroadcastIntents().get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME)+" "+shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void menuOpensEachItem() throws Exception
	{
		// With the SongListAct extra, the splash's next start is the song list rather than home.
		SongListAct songs = next(splash(new Intent().putExtra("SongListAct", true)));
		idle(2000);
		pick(songs, 1);
		assertEquals(Intent.ACTION_VIEW+" http://www.example.com/app1", started(songs));
		pick(songs, 3);
		assertEquals(Intent.ACTION_CHOOSER+" null", started(songs));
		pick(songs, 4);
		assertEquals("AboutUsAct", started(songs));
	}

	@Test
	public void songListPlaysAndTheBarFollows() throws Exception
	{
		SongListAct songs = songList();
		// Song 0 starts on its own, and its faked 3000 ms duration reads as 0:03.
		assertEquals("Morning Tune 0:03", text(songs, R.id.xtxtvwBaseTitle)+" "+text(songs, R.id.xtxtvwTotalTime));
		assertEquals(R.drawable.player_pause, icon(songs, R.id.ximgvwPlayPause));
		assertEquals(Color.YELLOW, ((TextView) find(row(songs, 0), R.id.xtxtvwSongTitle)).getCurrentTextColor());
		((ListView) songs.findViewById(R.id.lstvwSongs)).performItemClick(null, 2, 2);
		// One second into the tapped row-2 song, the current time reads 0:01.
		idle(1000);
		assertEquals("Night Tune 0:01", text(songs, R.id.xtxtvwBaseTitle)+" "+text(songs, R.id.xtxtvwCurrTime));
		click(songs, R.id.ximgvwPlayPause);
		assertEquals(R.drawable.player_play, icon(songs, R.id.ximgvwPlayPause));
		songs.onBackPressed();
		// Leaving the song list also releases the static player.
		assertTrue(BaseActivity.mediaPlayer == null && songs.isFinishing());
	}

	@Test
	public void endOfSongFollowsRepeatModeAndNextWraps() throws Exception
	{
		// Each repeat tap moves to the next mode. With 0 taps, the end of song 0 advances to 1.
		// With 1 tap, song 1 replays and keeps playing. With 2 taps, the end of song 2 leads to 0.
		// With 3 taps, prev from 0 goes to 2, which stops at its end. Next from 2 still wraps to
		// 0.
		SongListAct songs = songList();
		idle(3000);
		assertEquals(1, BaseActivity.currentSong);
		click(songs, R.id.ximgvwRepeat);
		idle(3000);
		assertTrue(BaseActivity.currentSong == 1 && BaseActivity.mediaPlayer.isPlaying());
		click(songs, R.id.ximgvwRepeat);
		click(songs, R.id.ximgvwNext);
		idle(3000);
		assertEquals(0, BaseActivity.currentSong);
		click(songs, R.id.ximgvwRepeat);
		click(songs, R.id.ximgvwPrev);
		idle(3000);
		assertTrue(BaseActivity.currentSong == 2 && !BaseActivity.mediaPlayer.isPlaying());
		click(songs, R.id.ximgvwNext);
		assertEquals(0, BaseActivity.currentSong);
	}

	@Test
	public void shareButtonSendsTheAppText() throws Exception
	{
		SongListAct songs = songList();
		click(songs, R.id.ximgvwShare);
		Intent chooser = shadowOf(songs).getNextStartedActivity(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Share via... text/plain Music Player", chooser.getStringExtra(Intent.EXTRA_TITLE)+" "+send.getType()+" "+send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void downloadSavesTheSongInMusic() throws Exception
	{
		SongListAct songs = songList();
		click(row(songs, 1), R.id.ximgvwListItemDownload);
		click(songs, R.id.ximgvwDownload);
		File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Music Player");
		// Each stub file is 4044 bytes, so 8088 means both the row's and the bar's downloads are
		// complete.
		await(() -> new File(music, "song1.wav").length()+new File(music, "song2.wav").length() == 8088);
		assertEquals("100% 4044", text(row(songs, 1), R.id.xtxtvwDownloadPercent)+" "+new File(music, "song1.wav").length());
	}

	@Test
	public void nowPlayingNotificationBringsSongListBack() throws Exception
	{
		songList();
		// Notification id 1 is the now-playing one; replaying its saved intent must reach
		// SongListAct.
		Notification playing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("SongListAct", started(start(shadowOf(playing.contentIntent).getSavedIntent())));
	}

	@Test
	public void aboutShowsTextLinksAndRegistration() throws Exception
	{
		SongListAct songs = songList();
		pick(songs, 1);
		AboutUsAct about = next(songs);
		assertEquals(about.getString(R.string.about_us_content), text(about, R.id.xtxtAboutText));
		assertEquals(Color.WHITE, ((TextView) find(about, R.id.xtxtAboutText)).getCurrentTextColor());
		click(about, R.id.ximgvwBrandLogo);
		assertEquals(Intent.ACTION_VIEW+" http://www.brand.example", started(about));
		click(about, R.id.ximgvwRegister);
		assertEquals("UserRegistration", started(about));
	}

	@Test
	public void registrationFormRefusesEmptyEmailThenRegisters() throws Exception
	{
		splash(new Intent());
		// regId is static and set directly, so the server entry can be looked up by a known key.
		UserRegistration.regId = "reg-form";
		UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		((EditText) form.findViewById(R.id.xpushedtName)).setText("Ann");
		click(form, R.id.xpushbtnRegister);
		// With the email left empty, the form shows a toast and stays open.
		assertFalse(ShadowToast.getTextOfLatestToast().isEmpty() || form.isFinishing());
		((EditText) form.findViewById(R.id.xpushedtEmaiId)).setText("ann@example.com");
		click(form, R.id.xpushbtnRegister);
		await(() -> StubServer.registrations.containsKey("reg-form"));
		assertEquals("ann@example.com", StubServer.registrations.get("reg-form").get("email"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false) && form.isFinishing());
		assertEquals("SplashAct", started(form));
	}

	@Test
	public void gcmRegistrationReachesServerAndMessageBecomesNotification() throws Exception
	{
		splash(new Intent());
		// Launching sends a GCM register request. The REGISTRATION broadcast then makes the app
		// post the id with its product code. A RECEIVE message becomes notification 2, which
		// reopens SplashAct.
		assertEquals("com.google.android.c2dm.intent.REGISTER", shadowOf(app).getNextStartedService().getAction());
		gcm("REGISTRATION", "registration_id", "reg-1");
		await(() -> StubServer.registrations.containsKey("reg-1"));
		assertEquals("SAMPLE01", StubServer.registrations.get("reg-1").get("productCode"));
		gcm("RECEIVE", "message", "New songs");
		ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
		await(() -> manager.getNotification(2) != null);
		Notification message = manager.getNotification(2);
		assertEquals("Music Player: New songs", shadowOf(message).getContentTitle()+": "+shadowOf(message).getContentText());
		assertEquals(".SplashAct", shadowOf(message.contentIntent).getSavedIntent().getComponent().getShortClassName());
	}

	@Test
	public void versionCheckOffersUpdateOnlyForNewerVersion() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(GCMIntentService.REG_ID, "reg-2").commit();
		SplashAct splash = splash(new Intent());
		// The served version feed is expected to beat the installed code, so the update dialog
		// appears.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW+" market://details?id=com.quanotec.shivatrilogy", started(splash));
		// A local feed with code 1 must not beat the installed version, so no dialog may follow.
		Files.writeString(Path.of("target/old.xml"), "<version code=\"1\"/>");
		splash.versionXmlUrl = "file:target/old.xml";
		ShadowAlertDialog.reset();
		splash.checkOnlineAndUpdate();
		// Sleeping, then idling, gives the check time to run and post any dialog before the null
		// assertion.
		Thread.sleep(500);
		idle(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
