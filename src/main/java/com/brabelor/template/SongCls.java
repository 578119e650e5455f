/*
 * Song title, artist, stream URL and download percent, where -1 means none running or the last one
 * failed.
 */
package com.brabelor.template;

public class SongCls
{
	public String strTitle, strArtist, strUrl;
	public int downloadPercent = -1;

	public SongCls(String strTitle, String strArtist, String strUrl)
	{
		this.strTitle = strTitle;
		this.strArtist = strArtist;
		this.strUrl = strUrl;
	}
}
