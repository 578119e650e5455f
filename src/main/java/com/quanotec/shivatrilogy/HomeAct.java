package com.quanotec.shivatrilogy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.unix.helper.ParserCls;
import com.brabelor.musiclib.AboutUsAct;
import com.brabelor.musiclib.BaseActivity;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.template.HomeItemCls;
import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.Utilities;

import java.util.ArrayList;

public class HomeAct extends Activity 
{
	
	ImageView imgSongs;
	private ParserCls parser;
	
	public String xmlUrl; //xml loading url
	public String versionXmlUrl; //update version xml url
	public ArrayList<HomeItemCls> homeItems;
	
	public Context context;
	public Utilities utilities;
	
	AlertDialog.Builder exitDialogBuilder;
	
	/**
	 * Used to handle home item clicks => @see BaseActivity
	 */
	AdapterView.OnItemClickListener itemClickListener = new HomeItemClickListener(this);
	
	/**
	 * Static accessor that lets classes given this activity read the private parser. It is null
	 * until onCreate builds it.
	 */
	public static ParserCls getParser(HomeAct homeAct)
	{
		return homeAct.parser;
	}
	
	private void setupSongsButton() 
	{
		imgSongs = (ImageView) findViewById(R.id.ximgSongs);
		imgSongs.setOnClickListener(new SongsButtonClickListener(this));
		
	}

	private void setupHomeItems() 
	{
		
		HomeItemCls item = new HomeItemCls();
		item.setStrTitleText(getResources().getString(R.string.app_name));
		item.setItemActivity(SongListAct.class);
		homeItems.add(item);
		
		
		HomeItemCls about = new HomeItemCls();
		about.setStrTitleText("About Us");
		about.setItemActivity(AboutUsAct.class);
		homeItems.add(about);
		
		
		// These are static fields shared with every BaseActivity, so this list and listener
		// replace whatever was published before, including the ones SplashAct sets.
		BaseActivity.alHomeItems = homeItems;
		BaseActivity.mItemClickListener = itemClickListener;
		
	}
	
	/**
	 * create a exit dialog
	 */
	@SuppressLint("InlinedApi")
	void buildExitDialog()
	{
		/**
		 * Use Holo Theme for Alert Dialogs only
		 */
		ContextThemeWrapper holoTheme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
		exitDialogBuilder = new AlertDialog.Builder(holoTheme);
		exitDialogBuilder.setTitle(getString(R.string.app_name));
		exitDialogBuilder.setMessage("Exit "+getString(R.string.app_name)+"?");
		exitDialogBuilder.setPositiveButton("Yes", new ExitYesClickListener(this));
		exitDialogBuilder.setNegativeButton("No", new ExitNoClickListener(this));
		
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
		EasyTracker easyTracker = EasyTracker.getInstance(HomeAct.this);
		 easyTracker.send(MapBuilder
		         .createEvent(category,     // Event category (required)
		                     action,  // Event action (required)
		                     label,   // Event label
		                     value)            // Event value
		                  .build()
		         );

	}
	
	/**
	 * Back never reaches super here, so it does not close the activity by itself; leaving depends
	 * on the exit dialog's buttons. A fresh builder is made on every press.
	 */
	@Override
	public void onBackPressed() 
	{
		/**
		 * we need to build a Exit dialog
		 */
		buildExitDialog();
		exitDialogBuilder.show();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		// Must be set before Utilities and the exit dialog use it.
		context = HomeAct.this;
		xmlUrl = getResources().getString(R.string.strXMLURL);
		versionXmlUrl = getResources().getString(R.string.strVerXMLURL);
		parser =  new ParserCls(HomeAct.this);
				
		// Created before the loader thread starts and before setupHomeItems fills it.
		homeItems = new ArrayList<HomeItemCls>();
		utilities = new Utilities(context);
		
		setupSongsButton();
		
		/**
		 *  Load data in a background thread
		 */
		Thread thread = new Thread(new DataLoadTask(HomeAct.this));
		// The dialog is shown on the UI thread before the loader thread is started.
		utilities.showProgressDialog(context);
		thread.start(); 
				
		/*
		 * If started with the "SongListAct" extra then start SongListAct directly.
		 */
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) 
		{
			if (bundle.getBoolean("SongListAct")) 
			{
				Intent songslistIntent = new Intent(context, SongListAct.class);
				songslistIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT); 
				startActivity(songslistIntent);
				// The loader thread keeps running after the jump to SongListAct. Only the progress
				// dialog is hidden here, and setupHomeItems still runs below.
				utilities.hideProgressDialog();
			}
		}
		
		setupHomeItems();

	}
	

	@Override
	protected void onStart() 
	{
		super.onStart();
		// Start user session with Google Analytics by calling the activityStart method on EasyTracker.
		EasyTracker.getInstance(this).activityStart(this);
		GoogleAnalytics.getInstance(this).getTracker(AppConstants.Google_Analytics_ID);
		// A null value sends the event with no numeric value.
		trackEvent(getClass().getName()+" screen", "Screen viewed", "App Start",null);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		// Stop the user session by calling activityStop method in the onStop() method of every activity.
		EasyTracker.getInstance(this).activityStop(this);
	}

}
