/* Stand-in for Google Analytics v3's MapBuilder (no registry serves it). */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder
{
	private Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value)
	{
		MapBuilder builder = new MapBuilder();
		// Real one keeps the four fields separate.
		builder.map.put("event", category+", "+action+", "+label+", "+value);
		return builder;
	}

	public Map<String, String> build()
	{
		return map;
	}
}
