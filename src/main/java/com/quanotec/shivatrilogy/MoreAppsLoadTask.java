/*
 * Parses the feed at the splash's xmlUrl, then builds the home items; loadHomeItems runs whatever
 * parseXml returns.
 */
package com.quanotec.shivatrilogy;

public class MoreAppsLoadTask implements Runnable
{
	private SplashAct splashAct;

	public MoreAppsLoadTask(SplashAct splashAct)
	{
		this.splashAct = splashAct;
	}

	public void run()
	{
		SplashAct.getParser(splashAct).parseXml(splashAct.xmlUrl);
		SplashAct.loadHomeItems(splashAct);
	}
}
