/*
 * Downloads an XML feed from a URL and collects song, more-app and version entries from tag
 * attributes in a single pull-parser pass. parseXml builds new lists and swaps them into the
 * fields only after the whole document parses. A failed parse therefore keeps the earlier lists
 * but still leaves versionCode at -1. getVersionCode is a full parseXml followed by a read of that
 * field.
 */
package com.unix.helper;

import android.content.Context;
import android.util.Xml;

import com.brabelor.template.MoreAppsCls;
import com.brabelor.template.SongCls;
import com.brabelor.utilities.MyLog;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ParserCls
{
	private ArrayList<SongCls> alSongs = new ArrayList<SongCls>();
	private ArrayList<MoreAppsCls> alMoreApps = new ArrayList<MoreAppsCls>();
	private int versionCode;

	/**
	 * The context is not used.
	 */
	public ParserCls(Context context)
	{
	}

	public ArrayList<SongCls> getAlSongs()
	{
		return alSongs;
	}

	public ArrayList<MoreAppsCls> getAlMoreApps()
	{
		return alMoreApps;
	}

	public int getVersionCode(String url)
	{
		parseXml(url);
		return versionCode;
	}

	public boolean parseXml(String url)
	{
		ArrayList<SongCls> songs = new ArrayList<SongCls>();
		ArrayList<MoreAppsCls> moreApps = new ArrayList<MoreAppsCls>();
		// Reset before parsing, so any failure or a feed without a version tag reads as -1.
		versionCode = -1;
		try
		{
			InputStream in = new URL(url).openStream();
			XmlPullParser xpp = Xml.newPullParser();
			xpp.setInput(in, null);
			for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next())
			{
				// Every event other than a start tag becomes an empty name, which matches no
				// branch; unknown tags are skipped the same way.
				String tag = event == XmlPullParser.START_TAG ? xpp.getName() : "";
				if (tag.equals("song"))
				{
					songs.add(new SongCls(attr(xpp, "title"), attr(xpp, "artist"), attr(xpp, "url")));
				}
				else if (tag.equals("moreapp"))
				{
					// A missing or non-numeric id makes parseInt throw, which aborts the whole
					// parse and keeps the previous lists.
					moreApps.add(new MoreAppsCls(Integer.parseInt(attr(xpp, "id")), attr(xpp, "name"), attr(xpp, "link")));
				}
				else if (tag.equals("version"))
				{
					versionCode = Integer.parseInt(attr(xpp, "code"));
				}
			}
			// The stream is closed only on success; the catch path returns without closing it.
			in.close();
		}
		catch (Exception e)
		{
			MyLog.d("ParserCls", url+": "+e);
			return false;
		}
		alSongs = songs;
		alMoreApps = moreApps;
		return true;
	}

	private static String attr(XmlPullParser xpp, String name)
	{
		return xpp.getAttributeValue(null, name);
	}
}
