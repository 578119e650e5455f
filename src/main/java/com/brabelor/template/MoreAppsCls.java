/*
 * Immutable record of a promoted app's ID, name and link, set once in the constructor.
 */
package com.brabelor.template;

public class MoreAppsCls
{
	private int iId;
	private String strAppName, strAppLink;

	public MoreAppsCls(int iId, String strAppName, String strAppLink)
	{
		this.iId = iId;
		this.strAppName = strAppName;
		this.strAppLink = strAppLink;
	}

	public int getiId()
	{
		return iId;
	}

	public String getStrAppName()
	{
		return strAppName;
	}

	public String getStrAppLink()
	{
		return strAppLink;
	}
}
