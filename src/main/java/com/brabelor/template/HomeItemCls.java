/*
 * Entry of the home menu and header popup: toString returns the title that ArrayAdapter shows, and
 * getItemActivity gives the screen HomeItemClickListener opens.
 */
package com.brabelor.template;

public class HomeItemCls
{
	private String strTitleText;
	private Class itemActivity;
	public boolean more_apps_required;
	public String moreAppsLink;
	public int moreAppsID;

	public void setStrTitleText(String strTitleText)
	{
		this.strTitleText = strTitleText;
	}

	public Class getItemActivity()
	{
		return itemActivity;
	}

	public void setItemActivity(Class itemActivity)
	{
		this.itemActivity = itemActivity;
	}

	@Override
	public String toString()
	{
		return strTitleText;
	}
}
