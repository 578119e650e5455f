/*
 * Holds the layout and view IDs, texts, logo links and flags that AboutUsAct reads when it builds
 * its screen.
 */
package com.brabelor.entity;

public class AboutUsEntity
{
	public int aboutuslayoutid, txtvwAboutTextID, imgBrandLogoResID, imgClientLogoResID, imgvwBrandLogoID, imgvwClientLogoID, imgvwRegisterID, aboutContentTextColor;
	public String headerText, aboutusText, strBrandLink, strClientLink;
	public boolean User_Registration_Required, Exit_From_Here, Brand_Logo_Required, Client_Logo_Required;
}
