/*
 * Global strings that the app fills in: service keys, ad unit IDs, and the error texts and dialog
 * title that DataLoadTask and Utilities show.
 */
package com.brabelor.utilities;

public class AppConstants
{
	public static String twitter_consumer_key, twitter_secret_key, Flurry_Key, Flurry_Key_Tablet, CALLBACK_URL, Facebook_App_ID, ApplicationProductCode;
	public static String NetworkErrorMessage, ServerErrorMessage, DataNotAvailable, DialogTitle;
	public static String Google_Analytics_ID, ADMOB_BANNER_AD_UNIT_ID, ADMOB_INTERSTITIAL_AD_UNIT_ID;
}
