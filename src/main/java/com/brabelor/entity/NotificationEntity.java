/*
 * Settings for the ongoing notification BaseActivity posts on playback; HomeActClass must be a
 * flattened package/class component name.
 */
package com.brabelor.entity;

import android.graphics.Bitmap;

public class NotificationEntity
{
	public boolean Large_Icon;
	public Bitmap Large_Icon_Bitmap;
	public int Small_Icon_Res_ID;
	public String Content_Text, Content_Title, Content_Ticker, HomeActClass;
}
