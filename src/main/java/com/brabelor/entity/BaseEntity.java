/*
 * Configuration that BaseActivity reads through its static baseEntity: the frame layout and bar
 * view IDs, the play, pause, download and repeat drawables, the share texts, the popup IDs and
 * feature flags, and the notification settings used once a song starts.
 */
package com.brabelor.entity;

public class BaseEntity
{
	public int baseLayoutid, adviewId, linlayMainid, txtvwtitleid, skBarId, imgvwplaypauseid, imgvwprevid, imgvwnextid, imgPauseResID, imgPlayResID, appiconid, imgDownloadResID, imgvwDownloadID, imgvwShareid, txtvwHeaderTitleid, txtvwCurrTimeID, txtvwTotalTimeID, imgvwRepeatID, imgRepeatOffResID, imgRepeatOneResID, imgRepeatAllResID, customPopupId, popupItemId, lstvwpopupId, txtvwpopupID;
	public boolean Song_Repeat_Required, showAdOnNextBtnClicked, showAdOnPrevBtnClicked, showAdOnPopupOpened, showVisualizer, IN_APP_REQUIRED, Play_First_Song, Popup_Window_Required, Song_Notification_Required;
	public String EXTRA_SUBJECT, EXTRA_TEXT, EXTRA_TITLE, SHARE_TYPE, CHOOSER_TITLE, app_name;
	public NotificationEntity notificationEntity;
}
