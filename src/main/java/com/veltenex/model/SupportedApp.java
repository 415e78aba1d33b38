/*
 * Describes an app by ID, name and icon URL, backed by a static table built from a bundled JSON
 * resource when the class loads. The public constructor copies the name and icon from that table
 * and sets found. The static block always runs before any constructor, so the table is ready for
 * these lookups.
 */
package com.veltenex.model;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SupportedApp
{
	public final String appId;
	public String name;
	public String iconUrl;

	public boolean found;

	/**
	 * Used only by the static loader to fill the table; it leaves found false.
	 */
	private SupportedApp(String appId, String name, String iconUrl) {
		this.appId = appId;
		this.name = name;
		this.iconUrl = iconUrl;
	}

	public SupportedApp(String appId) {
		this.appId = appId;
		// A null or empty ID, or an ID not in the table, leaves name and iconUrl null and found
		// false.
		if(!TextUtils.isEmpty(appId) && apps.containsKey(this.appId)) {
			SupportedApp tmp = apps.get(this.appId);
			this.name = tmp.name;
			this.iconUrl = tmp.iconUrl;
			found = true;
		}else
			found = false;
	}

	/**
	 * Keyed by app_id; if an app_id appears twice in the JSON, the later entry wins.
	 */
	public static HashMap<String, SupportedApp> apps = new HashMap<String, SupportedApp>(1);

	static {
		JSONObject obj = ResourceUtils.getJsonResource(R.raw.supported_apps);
		try {
			JSONArray arr = obj.getJSONArray("apps");
			int len = arr.length();
			for (int i = 0; i < len; ++i) {
				JSONObject o = arr.getJSONObject(i);
				// Each entry needs app_id, name and icon strings. A missing one throws
				// JSONException, which ends the loop and keeps only the entries read before it.
				apps.put(o.getString("app_id"), new SupportedApp(o.getString("app_id"), o.getString("name"), o.getString("icon")));
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}
}
