package com.veltenex.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat's stored settings in BBUserChatSettingConfig: the unsent input and the background.
 */
public class BBUserChatSettingConfigSection
{
	public String bufferedInput = "";
	public String background = "";

	public String toJSON() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("bufferedInput", bufferedInput);
		json.put("background", background);
		return json.toString();
	}

	public void fromJSON(String data) throws JSONException
	{
		JSONObject json = new JSONObject(data);
		bufferedInput = json.optString("bufferedInput", "");
		background = json.optString("background", "");
	}
}
