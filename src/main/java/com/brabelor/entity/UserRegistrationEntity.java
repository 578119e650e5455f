/*
 * Layout and view IDs for the form UserRegistration shows, and the activity it opens after
 * Register or Skip.
 */
package com.brabelor.entity;

public class UserRegistrationEntity
{
	public int res_layout_pushnotification_loginform, res_id_xtxtvwFacebookDetails, res_id_xedtxtpushedtName, res_id_xedtxtpushedtlocation, res_id_xedtxtpushedtEmaiId, res_id_xbtnpushRegister, res_id_xchkpushCheckBox, res_id_xbtnpushSkip;
	public String str_app_name, APP_PACKAGE_NAME;
	public Class NextActivityClass;
}
