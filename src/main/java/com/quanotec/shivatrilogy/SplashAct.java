/*
 * Configures the shared music library from this app's resources, then starts the app's background
 * work, and serves as the launch screen. onCreate fills entity objects and static fields on
 * BaseActivity, SongListAct, AboutUsAct, GCMIntentService, ServerUtilities, UserRegistration and
 * AppConstants. It then reads the push registration state, starts the loaders, requests a launcher
 * shortcut and schedules an ad timer. The order matters: packageName must be set before the
 * entities that build strings from it, and AppConstants must be filled before push setup reads the
 * product code. The task and listener classes receive this activity and reach its private state
 * through the static accessors.
 */
package com.quanotec.shivatrilogy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unix.helper.ParserCls;
import com.brabelor.entity.AboutUsEntity;
import com.brabelor.entity.BaseEntity;
import com.brabelor.entity.GCMIntentServiceEntity;
import com.brabelor.entity.NotificationEntity;
import com.brabelor.entity.ServerUtilitiesEntity;
import com.brabelor.entity.SongListEntity;
import com.brabelor.entity.UserRegistrationEntity;
import com.brabelor.musiclib.AboutUsAct;
import com.brabelor.musiclib.BaseActivity;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.pushnotification.android.GCMIntentService;
import com.brabelor.pushnotification.android.GCMReceiver;
import com.brabelor.pushnotification.android.ServerUtilities;
import com.brabelor.pushnotification.android.UserRegistration;
import com.brabelor.template.HomeItemCls;
import com.brabelor.template.MoreAppsCls;
import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.AppPreferenceManager;
import com.brabelor.utilities.MyLog;
import com.brabelor.utilities.Utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SplashAct extends Activity 
{
	/**
	 * Created in startLoaders, so it is null until that runs; getParser returns the current
	 * reference.
	 */
	private ParserCls parser;
	boolean started = true;
	public String xmlUrl; //xml loading url
	public String versionXmlUrl; //update version xml url
	private ArrayList<HomeItemCls> homeItems;
	/**
	 * Delay before DelayedStartTask runs, in milliseconds: 2000 gives two seconds after
	 * startLoaders posts it.
	 */
	public int startDelayMillis = 2000;
	int counter = 1;
	public Utilities utilities;
	
	/**
	 * Read in initPushNotifications from the "UserRegistration" preference, which defaults to
	 * false when the key is absent.
	 */
	boolean registered;
	
	private AppPreferenceManager prefManager;
	ProgressDialog progressDialog;
	
	//*********** push notification *****
		    GCMReceiver gcmReceiver;
		    UserRegistration userRegistration;
		    public ServerUtilities serverUtilities;
	 //********************
		public Context context;
		/**
		 * Static so other code can build class names from it; onCreate sets it before
		 * setupBaseEntity and savePushPreferences concatenate it.
		 */
		public static String packageName;
	/**
	 * Used to handle home item clicks => @see BaseActivity
	 */
	AdapterView.OnItemClickListener itemClickListener = new SplashItemClickListener(SplashAct.this);
	
	/**
	 * Static accessor for task classes that hold this activity; the list is null until
	 * startLoaders creates it.
	 */
	public static ArrayList<HomeItemCls> getHomeItems(SplashAct splashAct)
	{
		return splashAct.homeItems; 
	}
	/**
	 * Schedules @see AdDelayTask after a delay.
	 */
	public static void scheduleAd(SplashAct splashAct) 
	{
		// Each call posts one more AdDelayTask, so two calls give two timers running 60 seconds
		// apart from their own start times.
		splashAct.scheduleAdDelay();
	}
	
	/**
	 * Public entry point to the private foreground check, usable with any Context.
	 */
	public static boolean isAppInForeground(Context context) 
	{
		return isProcessForeground(context);
	}
	
	public static InterstitialAd getInterstitialAd(SplashAct splashAct)
	{
		return splashAct.interstitialAd;
	} 
	
	/**
	 * Returns true only when a running process named like this package has importance
	 * RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A null process list gives false.
	 */
	private static boolean isProcessForeground(Context context)
    {
        // getSystemService returns Object, so the cast to ActivityManager is required.
        ActivityManager activityManager = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if(processes != null)
        {
            String package_name = context.getPackageName();
            for(ActivityManager.RunningAppProcessInfo appProcess : processes)
            {
                // Both conditions must hold, and the name must match exactly: a process called
                // "pkg:sub" does not equal "pkg", so it never counts.
                if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(package_name)) 
                    return true;
            }
        }
        return false;
    }


	public static ParserCls getParser(SplashAct splashAct)
	{
		return splashAct.parser;
	}
	
	private void scheduleAdDelay() 
	{
		// 1000*60 is 60000 ms, one minute. new Handler() binds to the calling thread's Looper,
		// which is the main thread when this runs from onCreate.
		new Handler().postDelayed(new AdDelayTask(SplashAct.this), 1000*60);
	}
	
	public static void loadHomeItems(SplashAct splashAct) 
	{
		// buildHomeItems appends without clearing, so a second call adds a second copy of every
		// entry to the same list.
		splashAct.buildHomeItems();
		
	}
	
	private void setupAboutEntity()
	{
		AboutUsEntity aboutUsEntity = new AboutUsEntity();
		// Every field must be set before initContent at the end, because the library receives the
		// entity only through that call.
		aboutUsEntity.aboutuslayoutid = R.layout.aboutus_screen;
		aboutUsEntity.txtvwAboutTextID = R.id.xtxtAboutText;
		aboutUsEntity.headerText = "About Us";
		aboutUsEntity.aboutusText = getResources().getString(R.string.about_us_content);
		aboutUsEntity.imgBrandLogoResID = R.drawable.winjitlogo;
		aboutUsEntity.imgClientLogoResID = R.drawable.winjitlogo;
		aboutUsEntity.imgvwBrandLogoID = R.id.ximgvwBrandLogo;
		aboutUsEntity.imgvwClientLogoID = R.id.ximgvwClientLogo;
		aboutUsEntity.strBrandLink = "http://www.brand.example";
		aboutUsEntity.strClientLink = getResources().getString(R.string.web_link_client);
		aboutUsEntity.User_Registration_Required = true;
		aboutUsEntity.imgvwRegisterID = R.id.ximgvwRegister;
		aboutUsEntity.Exit_From_Here = false;
		aboutUsEntity.aboutContentTextColor = Color.WHITE;
		aboutUsEntity.Brand_Logo_Required = true;
		aboutUsEntity.Client_Logo_Required = true;
		AboutUsAct.initContent(aboutUsEntity);
	}
	
	private void setupBaseEntity() 
	{
		BaseEntity baseEntity = new BaseEntity();
		baseEntity.baseLayoutid = R.layout.base_screen;
		baseEntity.adviewId = R.id.xadView;
		baseEntity.linlayMainid = R.id.xlinlayMain;
		baseEntity.txtvwtitleid = R.id.xtxtvwBaseTitle;
		baseEntity.skBarId = R.id.xskBar;
		baseEntity.imgvwplaypauseid = R.id.ximgvwPlayPause;
		baseEntity.imgvwprevid = R.id.ximgvwPrev;
		baseEntity.imgvwnextid = R.id.ximgvwNext;
		baseEntity.imgPauseResID = R.drawable.player_pause;
		baseEntity.imgPlayResID = R.drawable.player_play;
		baseEntity.appiconid = R.drawable.ic_launcher;
		baseEntity.imgDownloadResID = R.drawable.download;
		baseEntity.imgvwDownloadID = R.id.ximgvwDownload;
		baseEntity.imgvwShareid = R.id.ximgvwShare;
		baseEntity.txtvwHeaderTitleid = R.id.xtxtvwHeaderTitle;
		baseEntity.txtvwCurrTimeID = R.id.xtxtvwCurrTime;
		baseEntity.txtvwTotalTimeID = R.id.xtxtvwTotalTime;
		baseEntity.Song_Repeat_Required = true;
		baseEntity.imgvwRepeatID = R.id.ximgvwRepeat;
		baseEntity.imgRepeatOffResID = R.drawable.repeat_off;
		baseEntity.imgRepeatOneResID = R.drawable.repeat_once;
		baseEntity.imgRepeatAllResID = R.drawable.repeat_all;
		baseEntity.showAdOnNextBtnClicked = true;
		baseEntity.showAdOnPrevBtnClicked = true;
		baseEntity.showAdOnPopupOpened = false;
		baseEntity.showVisualizer = false;
		baseEntity.EXTRA_SUBJECT = getResources().getString(R.string.app_name);
		// The parts are joined with no separator: app name A, brand name B and link U give "Listen
		// 'AB", a newline, then "U ".
		baseEntity.EXTRA_TEXT = "Listen \'"+getResources().getString(R.string.app_name)+getResources().getString(R.string.brandname)+"\n"+
				getResources().getString(R.string.bitlyurl)+" ";
		baseEntity.EXTRA_TITLE = getResources().getString(R.string.app_name);
		baseEntity.SHARE_TYPE = "text/plain";
		baseEntity.CHOOSER_TITLE = "Share via...";
		baseEntity.IN_APP_REQUIRED = false;
		baseEntity.Play_First_Song = true;
		baseEntity.Popup_Window_Required = true;
		baseEntity.customPopupId = R.layout.custom_popup;
		baseEntity.popupItemId = R.layout.dropdown_custom_item;
		baseEntity.lstvwpopupId = R.id.xlstvwDropdown;
		baseEntity.txtvwpopupID = R.id.xtxtvwDropdownmenu;
		baseEntity.app_name = getResources().getString(R.string.app_name);
		baseEntity.Song_Notification_Required = true;
		
		baseEntity.notificationEntity = new NotificationEntity();
		baseEntity.notificationEntity.Large_Icon = true;
		// The launcher icon is decoded once here and kept in the entity as a Bitmap, not as a
		// resource id.
		baseEntity.notificationEntity.Large_Icon_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		baseEntity.notificationEntity.Small_Icon_Res_ID = R.drawable.ic_launcher;
		baseEntity.notificationEntity.Content_Text = "App is running!";
		baseEntity.notificationEntity.Content_Title = getResources().getString(R.string.app_name);
		baseEntity.notificationEntity.Content_Ticker = getResources().getString(R.string.app_name)+" "+"App is running!";
		// For packageName p this gives "p/p.HomeAct", a package/class pair naming HomeAct.
		baseEntity.notificationEntity.HomeActClass = packageName+"/"+packageName+".HomeAct";
		
		
		// Called last so the library receives the entity with notificationEntity already attached
		// and filled.
		BaseActivity.initBaseAct(baseEntity);		
	}


	private void setupSongListEntity()
	{
		SongListEntity songListEntity = new SongListEntity();
		songListEntity.songlistLayoutid = R.layout.songs_screen;
		songListEntity.lstvwid = R.id.lstvwSongs;
		songListEntity.songlistitemlayoutid = R.layout.song_list_item;
		songListEntity.txttitleid = R.id.xtxtvwSongTitle;
		songListEntity.txtartistid = R.id.xtxtvwSongArtist;
		songListEntity.progBarDownloadID = R.id.xprogBarDownload;
		songListEntity.headerText = getResources().getString(R.string.app_name);
		songListEntity.txtvwDownloadPercentID = R.id.xtxtvwDownloadPercent;
		songListEntity.imgvwListPlayPauseID = R.id.ximgvwListPlayPause;
		songListEntity.Item_Download_Required = true;
		songListEntity.imgvwItemDownloadID = R.id.ximgvwListItemDownload;
		songListEntity.res_color_item_highlight = Color.YELLOW;
		songListEntity.res_color_item_normal = Color.WHITE;
		songListEntity.Exit_From_Here = true;
		songListEntity.res_drawable_list_pause = R.drawable.pause;
		songListEntity.res_drawable_list_play = R.drawable.play;
		songListEntity.showAdOnSongListItemClicked = true;
		songListEntity.inMobiAdRequired = false;
		songListEntity.adMobAdRequired = false;
		songListEntity.res_id_inmobi_banner = R.id.xinmobi_banner;
		songListEntity.inmobi_appid = getResources().getString(R.string.Inmobi_banner_ad_unit_id);
		// As with the other entities, all fields are filled before the single hand-off to the
		// library.
		SongListAct.initSongListAct(songListEntity);
				
	}
	
	private void startLoaders() 
	{
		/*
		 * If started with the "SongListAct" extra then start SongListAct directly.
		 */
		Bundle bundle = getIntent().getExtras();

		// getExtras returns null when the intent carries no extras, and getBoolean returns false
		// for a missing key, so only an explicit true extra opens the song list.
		if (bundle != null) 
		{
			if (bundle.getBoolean("SongListAct")) 
			{
				Intent songslistIntent = new Intent(context, SongListAct.class);
				songslistIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT); 
				startActivity(songslistIntent);
				// finish() does not end this method: execution continues below, so the parser, the
				// loader thread and the delayed task are still created.
				SplashAct.this.finish();
				hideProgress();
			}
		}
		// Created before the thread starts, so MoreAppsLoadTask and DelayedStartTask see non-null
		// objects through the accessors.
		parser =  new ParserCls(SplashAct.this);
		homeItems = new ArrayList<HomeItemCls>();
		/**
		 *  Start more apps loading
		 *  in a background thread
		 */
		Thread thread = new Thread(new MoreAppsLoadTask(SplashAct.this));		
		thread.start();		
		
		// Posted on the main Looper, so DelayedStartTask runs on the UI thread startDelayMillis
		// (2000 ms) later.
		new Handler().postDelayed(new DelayedStartTask(SplashAct.this), startDelayMillis);

	}

	/**
	 * Entries go in a fixed order: the app's song list, one entry per more-apps record, "Share
	 * App" with a null activity, then "About Us". With three more-apps records the list holds six
	 * items.
	 */
	private void buildHomeItems() 
	{
		
		HomeItemCls item = new HomeItemCls();
		item.setStrTitleText(getResources().getString(R.string.app_name));
		item.setItemActivity(SongListAct.class);
		homeItems.add(item);
		
		// A null list fails on size().
		ArrayList<MoreAppsCls> alMoreApps = parser.getAlMoreApps();
		MyLog.d("SplashAct", "alMoreAppsSize="+alMoreApps.size());
		
		for(MoreAppsCls moreApp : alMoreApps)//To add more apps
		{
			HomeItemCls homeitem = new HomeItemCls();
			homeitem.setStrTitleText(moreApp.getStrAppName());
			// Marks the entry as an external app rather than a screen, carrying that app's link
			// and id instead of an activity class.
			homeitem.more_apps_required = true;
			homeitem.moreAppsLink = moreApp.getStrAppLink();
			homeitem.moreAppsID = moreApp.getiId(); 
			homeItems.add(homeitem);
		}
		
		HomeItemCls share = new HomeItemCls();
		share.setStrTitleText("Share App");
		share.setItemActivity(null);
		homeItems.add(share);
		
		HomeItemCls about = new HomeItemCls();
		about.setStrTitleText("About Us");
		about.setItemActivity(AboutUsAct.class);
		homeItems.add(about);
		
		
		// BaseActivity receives this same list object, not a copy, so later additions to homeItems
		// show up there too.
		BaseActivity.alHomeItems = homeItems;
		BaseActivity.mItemClickListener = itemClickListener;
	}

	
	/**
	 * Fills static fields read elsewhere: initPushNotifications reads ApplicationProductCode,
	 * loadInterstitialAd reads the interstitial unit id, and onStart reads Google_Analytics_ID, so
	 * this must run first.
	 */
	private void setupAppConstants()
	{
		AppConstants.twitter_consumer_key= "";
		AppConstants.twitter_secret_key = "";
		AppConstants.Flurry_Key = "";
		AppConstants.Flurry_Key_Tablet = "";
		AppConstants.CALLBACK_URL = "";
		AppConstants.Facebook_App_ID = getString(R.string.facebookId);
		AppConstants.ApplicationProductCode = getString(R.string.ApplicationProductCode);
		
		AppConstants.NetworkErrorMessage = "Internet connection is not available";
		AppConstants.ServerErrorMessage = "Server is not responding. Please try later";
		AppConstants.DataNotAvailable = "Data not available, Please try later.";
		AppConstants.DialogTitle = getResources().getString(R.string.app_name);
		AppConstants.Google_Analytics_ID = getString(R.string.Google_Analytics_ID);
		AppConstants.ADMOB_BANNER_AD_UNIT_ID = getString(R.string.admob_banner_ad_unit_id);
		AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID = getString(R.string.admob_inistrial_ad_unit_id);
	}
	
	/**
	 * Both entities are published through static fields. FirstActivityClass names SplashAct as the
	 * activity the push service knows as the first screen.
	 */
	private void setupGcmEntity()
	{
		GCMIntentServiceEntity gcmIntentServiceEntity = new GCMIntentServiceEntity();
		gcmIntentServiceEntity.str_gcm_registered = getString(R.string.gcm_registered);
		gcmIntentServiceEntity.str_gcm_unregistered = getString(R.string.gcm_unregistered);
		gcmIntentServiceEntity.res_str_id_gcm_deleted = R.string.gcm_deleted;
		gcmIntentServiceEntity.res_str_id_gcm_error = R.string.gcm_error;
		gcmIntentServiceEntity.res_str_id_gcm_recoverable_error = R.string.gcm_recoverable_error;
		gcmIntentServiceEntity.res_drawable_app_icon = R.drawable.ic_launcher;
		gcmIntentServiceEntity.str_app_name = getString(R.string.app_name);
		gcmIntentServiceEntity.FirstActivityClass = SplashAct.class;
		
		ServerUtilitiesEntity serverUtilitiesEntity = new ServerUtilitiesEntity();
		serverUtilitiesEntity.res_str_id_server_unregister_error = R.string.server_unregister_error;
		serverUtilitiesEntity.str_server_unregistered = getString(R.string.server_unregistered);		
		GCMIntentService.gcmEntity = gcmIntentServiceEntity;
		ServerUtilities.serverEntity = serverUtilitiesEntity;
		
	}
	
	/**
	 * The preferences are written before userEntity is published, so they are already stored when
	 * UserRegistration sees its entity.
	 */
	private void setupRegistrationEntity()
	{
		UserRegistrationEntity userEntity = new UserRegistrationEntity();
		userEntity.res_layout_pushnotification_loginform = R.layout.pushnotification_loginform;
		userEntity.res_id_xtxtvwFacebookDetails = R.id.xtxtvwFacebookDetails;
		userEntity.res_id_xedtxtpushedtName = R.id.xpushedtName;
		userEntity.res_id_xedtxtpushedtlocation = R.id.xpushedtlocation;
		userEntity.res_id_xedtxtpushedtEmaiId = R.id.xpushedtEmaiId;
		userEntity.res_id_xbtnpushRegister = R.id.xpushbtnRegister;
		userEntity.res_id_xchkpushCheckBox = R.id.xpushCheckBox;
		userEntity.res_id_xbtnpushSkip = R.id.xpushbtnSkip;
		userEntity.str_app_name = getString(R.string.app_name);
		userEntity.NextActivityClass = SplashAct.class;
		userEntity.APP_PACKAGE_NAME = getApplicationContext().getPackageName();
		savePushPreferences();
		UserRegistration.userEntity = userEntity;
		
		
		
	}
	/**
	 * Stores the icon id, app name and first-screen class name under the push service's keys in
	 * the default SharedPreferences. For packageName p the class value is "p.SplashAct".
	 */
	private void savePushPreferences() 
	{
		try
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashAct.this);
			SharedPreferences.Editor editor = prefs.edit();
			
			editor.putInt(GCMIntentService.APP_ICON_RES_ID,R.drawable.ic_launcher);
			editor.putString(GCMIntentService.APP_NAME,getString(R.string.app_name));
			editor.putString(GCMIntentService.FIRST_CLASS,packageName+".SplashAct");
			// commit writes synchronously; its boolean result is ignored, and any exception is
			// printed so startup continues.
			editor.commit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Logs each signing certificate's hash at error level under the tag "hash key"; each failure
	 * type is logged under its own tag and never stops onCreate.
	 */
	private void printKeyHashes()
	{
		try
		{
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) 
			{
				// "SHA" resolves to SHA-1, so each signature gives 20 bytes, or 28 Base64
				// characters. Base64.DEFAULT appends a newline. One log line is written per
				// signature.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
			}
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			Log.e("name not found", e.toString());
		} 
		catch (NoSuchAlgorithmException e) 
		{
			Log.e("no such an algorithm", e.toString());
		} 
		catch (Exception e)
		{
			Log.e("exception", e.toString());
		}
	}
	

	/**
	 * Push setup failures are printed and skipped, so the preference read and the version-check
	 * decision below still run.
	 */
	private void initPushNotifications() 
	{
			try 
			{
				gcmReceiver = new GCMReceiver();
				serverUtilities = new ServerUtilities(context);
				userRegistration = new UserRegistration();
				serverUtilities.settingProductCode(AppConstants.ApplicationProductCode);
				
				userRegistration.doPushNotificationProcess(context);
				
			}
			catch (Exception e)
		  	{
		  		e.printStackTrace();
		  	}
			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			try 
			{
				registered=prefs.getBoolean("UserRegistration", false);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		// The version check starts only when a registration id exists (non-empty regId) and the
		// stored registration flag is still false.
		if (!UserRegistration.regId.equals("") && !registered)
		{
		    checkOnlineAndUpdate();
						
		}
		
	}
	
	/**
	 * Interstitial ad
	 */
	private InterstitialAd interstitialAd;	
	
	/**
	 * Runs once per install state: the stored flag stops later launches from broadcasting again.
	 */
	private void createShortcut()
	{
		try
	    {
			prefManager=new AppPreferenceManager(SplashAct.this);
		   	
			if (!prefManager.isappShortCutCreated())
			{
						Intent shortcutIntent = new Intent(getApplicationContext(),SplashAct.class);
			        	shortcutIntent.setAction(Intent.ACTION_MAIN);
			        	// The "duplicate" extra is put on the shortcut's own intent, which reopens
			        	// SplashAct with ACTION_MAIN.
			        	shortcutIntent.putExtra("duplicate", false);
			        	
			        	Intent addIntent = new Intent();
				        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getApplicationContext().getString(R.string.app_name));
				        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(getApplicationContext(),R.drawable.ic_launcher));
				        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				        getApplicationContext().sendBroadcast(addIntent);
				        
				        // The flag is set only after the broadcast is sent. If an exception
				        // happens earlier, the flag stays unset and the next launch tries again.
				        prefManager.setappShortCutCreated(true);
					
			}
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	
	
	}
	/**
	 * Each call builds a new InterstitialAd and replaces the field, so getInterstitialAd returns
	 * the most recent one.
	 */
	public void loadInterstitialAd()
	{
		try 
		{
			interstitialAd = new InterstitialAd(SplashAct.this);
			interstitialAd.setAdUnitId(AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID);
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			interstitialAd.loadAd(adRequest);

			// The listener is attached right after loadAd; any exception in this sequence is
			// printed and leaves the field as it was when the failure happened.
			interstitialAd.setAdListener(new InterstitialAdListener(SplashAct.this));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// When this activity is not the first in its task (started into an existing task), it
		// finishes at once, and none of the shared setup below runs again.
		if (!isTaskRoot()) 
		{
		    finish();
		} 
		else 
		{
			
			// Must come before setupBaseEntity and setupRegistrationEntity, which build class-name
			// strings from packageName.
			packageName = getApplicationContext().getPackageName();
			context = SplashAct.this;
			utilities = new Utilities(context);
			xmlUrl = getResources().getString(R.string.strXMLURL);
			versionXmlUrl = getResources().getString(R.string.strVerXMLURL);
			/**
			 * Log the signing key hashes
			 */
			printKeyHashes();
			// The entities are set up first, then AppConstants, then the push entities, so
			// initPushNotifications finds the product code and registration entity already in
			// place.
			setupBaseEntity();
			setupSongListEntity();
			setupAboutEntity();
			setupAppConstants();
			setupGcmEntity();
			setupRegistrationEntity();
			initPushNotifications();

			// Creates the parser and home-item list and starts the loaders; it may also open the
			// song list and finish this screen.
			startLoaders();
			
			createShortcut();
			
			// Starts the first 60-second ad timer.
			scheduleAdDelay();
		}
		
		
		
	
	}

	@Override
	protected void onStart() 
	{
		// activityStart is paired with activityStop in onStop. The tracker is requested with the
		// ID from AppConstants, which onCreate set earlier.
		super.onStart();
		// Start user session with Google Analytics by calling the activityStart method on EasyTracker.
		EasyTracker.getInstance(this).activityStart(this);
		GoogleAnalytics.getInstance(this).getTracker(AppConstants.Google_Analytics_ID);
		// getClass().getName() is the fully qualified class name, so the category becomes
		// "<package>.SplashAct screen". The event value is null.
		trackEvent(getClass().getName()+" screen", "Screen viewed", "App Start",null);
	}

	/**
	 * Sends an event to Google Analytics.
	 * @param category - event category
	 * @param action - event action
	 * @param label - event label
	 * @param value - event value
	 */
	public void trackEvent(String category, String action, String label, Long value)
	{
		// Builds one event map from the four arguments and sends it through the shared EasyTracker
		// for this context.
		EasyTracker easyTracker = EasyTracker.getInstance(SplashAct.this);
		 easyTracker.send(MapBuilder
		         .createEvent(category,     // Event category (required)
		                     action,  // Event action (required)
		                     label,   // Event label
		                     value)            // Event value
		                  .build()
		         );

	}
	@Override
	protected void onStop() 
	{
		// Ends the Analytics session that onStart opened for this activity.
		super.onStop();
		// Stop the user session by calling activityStop method in the onStop() method of every activity.
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	
	
	/**
	 * A visible previous dialog is dismissed first, so only one is tracked at a time. The new one
	 * can be cancelled with back but not by touching outside, and it also replaces the context
	 * field with the argument.
	 */
	public void showProgress(Context context)
	{
		try 
		{
			if(progressDialog!=null)
			{
				if (progressDialog.isShowing()) 
				{
					progressDialog.dismiss();
				}
				
			}
			// The final true makes the dialog indeterminate, with no progress value, and it shows
			// an empty title.
			progressDialog = ProgressDialog.show(context, "", "Please wait...", true);	
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			this.context = context;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			
		}	
	}
	
	/**
	 * Dismisses only a dialog that is currently showing; any exception is printed rather than
	 * thrown.
	 */
	public void hideProgress()
	{
		
		try 
		{
			if(progressDialog.isShowing())
			{
				progressDialog.dismiss();//to hide
			}
		} 
		catch (Exception e) 
		{

			e.printStackTrace();
		}		
	}
	
	public void checkOnlineAndUpdate()
	{
		
		 		
		// When offline nothing happens. When online, VersionCheckTask runs on a new background
		// thread, and this method returns without waiting.
		if (utilities.isOnline(SplashAct.this)) {
		
			Thread thread = new Thread(new VersionCheckTask(SplashAct.this));
			thread.start();
			
		}

	}
	
	/**
	 * sharing App from here
	 */
	
	public void shareApp()
	{
		
				
		// The subject, text, title and chooser title come from BaseActivity.baseEntity, as set in
		// setupBaseEntity, while the MIME type is fixed here as text/plain.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                 	   BaseActivity.baseEntity.EXTRA_SUBJECT);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, BaseActivity.baseEntity.EXTRA_TEXT);
    	sharingIntent.putExtra(Intent.EXTRA_TITLE, BaseActivity.baseEntity.EXTRA_TITLE);
    	sharingIntent.setType("text/plain");
    	startActivity(Intent.createChooser(sharingIntent,BaseActivity.baseEntity.CHOOSER_TITLE));
		
		
	}
}
