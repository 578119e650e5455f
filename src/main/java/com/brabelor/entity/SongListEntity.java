/*
 * Layout, view, colour and drawable IDs plus flags that SongListAct's rows and back handling read;
 * Item_Download_Required shows the download button in each row.
 */
package com.brabelor.entity;

public class SongListEntity
{
	public int songlistLayoutid, lstvwid, songlistitemlayoutid, txttitleid, txtartistid, progBarDownloadID, txtvwDownloadPercentID, imgvwListPlayPauseID, imgvwItemDownloadID, res_color_item_highlight, res_color_item_normal, res_drawable_list_pause, res_drawable_list_play, res_id_inmobi_banner;
	public String headerText, inmobi_appid;
	public boolean Item_Download_Required, Exit_From_Here, showAdOnSongListItemClicked, inMobiAdRequired, adMobAdRequired;
}
