/*
 * Forwards each received broadcast, with its action and extras, to GCMIntentService, which does
 * the work off the main thread.
 */
package com.brabelor.pushnotification.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		context.startService(new Intent(intent).setClass(context, GCMIntentService.class));
	}
}
