/*
 * Log text and string resource ID that ServerUtilities.unregister uses to report its result.
 */
package com.brabelor.entity;

public class ServerUtilitiesEntity
{
	public int res_str_id_server_unregister_error;
	public String str_server_unregistered;
}
