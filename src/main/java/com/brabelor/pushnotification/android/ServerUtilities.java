/*
 * Sends form-encoded POST requests to paths resolved against the strXMLURL string resource, each
 * body starting with the shared productCode; unregister wraps one such call and logs the outcome
 * with serverEntity's texts.
 */
package com.brabelor.pushnotification.android;

import android.content.Context;
import android.util.Log;

import com.brabelor.entity.ServerUtilitiesEntity;
import com.quanotec.shivatrilogy.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ServerUtilities
{
	public static ServerUtilitiesEntity serverEntity;
	private static String productCode = "";

	public ServerUtilities(Context context)
	{
	}

	/**
	 * Sets the static code, so it applies to every later post from any caller, not only this
	 * instance.
	 */
	public void settingProductCode(String code)
	{
		productCode = code;
	}

	/** Posts to the content server, the host of strXMLURL. */
	public static boolean post(Context context, String path, String... fields)
	{
		try
		{
			// fields are name, value pairs and only the values are URL-encoded: ("regId", "a b")
			// gives productCode=P&regId=a+b. An odd count throws on the missing value, which the
			// catch turns into false.
			String body = "productCode="+productCode;
			for (int i = 0; i < fields.length; i += 2)
			{
				body += "&"+fields[i]+"="+URLEncoder.encode(fields[i+1], "UTF-8");
			}
			// A path starting with a slash replaces the base URL's whole path and keeps its
			// scheme, host and port.
			HttpURLConnection connection = (HttpURLConnection) new URL(new URL(context.getString(R.string.strXMLURL)), path).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
			// Only HTTP 200 counts as success; any other status or exception returns false.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		}
		catch (Exception e)
		{
			Log.e("ServerUtilities", e.toString());
			return false;
		}
	}

	public static void unregister(Context context, String regId)
	{
		if (post(context, "/unregister", "regId", regId))
		{
			Log.i("ServerUtilities", serverEntity.str_server_unregistered);
		}
		else
		{
			Log.e("ServerUtilities", context.getString(serverEntity.res_str_id_server_unregister_error, regId));
		}
	}
}
