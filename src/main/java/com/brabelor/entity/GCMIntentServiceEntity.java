/*
 * Log texts and string resource IDs that GCMIntentService reads while it handles registration
 * results.
 */
package com.brabelor.entity;

public class GCMIntentServiceEntity
{
	public String str_gcm_registered, str_gcm_unregistered, str_app_name;
	public int res_str_id_gcm_deleted, res_str_id_gcm_error, res_str_id_gcm_recoverable_error, res_drawable_app_icon;
	public Class FirstActivityClass;
}
