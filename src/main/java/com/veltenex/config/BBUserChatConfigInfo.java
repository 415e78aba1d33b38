/*
 * Holds one chat's settings and converts them to and from a JSON string. The only constructor is
 * private, so instances come from getDefaultConfig, copy or fromJson. The field initializers are
 * the defaults, and fromJson falls back to the same values for absent keys. equals and copy cover
 * the same eight fields, and the settings manager relies on them to decide whether a chat's
 * settings match the global ones.
 */
package com.veltenex.config;

import com.veltenex.util.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class BBUserChatConfigInfo
{
	/**
	 * Values stored in notificationMode; a new or default config starts at NOTIFICATION_NOT_SET.
	 */
	public static final int NOTIFICATION_NOT_SET = -1;
	public static final int NOTIFICATION_ON = 1;
	public static final int NOTIFICATION_OFF = 2;
	public static final int NOTIFICATION_SILENT = 3;
	
	public static final int CURRENT_VERSION = 2;
	/**
	 * the background resource string
	 */
	public String background = "";
	public String textInput = "";
	public int whisperSeconds = 10; // 默认十秒
	public int fontOption = 1; // default is mid size
	public int notificationMode = NOTIFICATION_NOT_SET;
	public boolean isWhisperDefault = false; // default is always send normal
	public long lastReadMessageId = 0;  // last read message ID
	public boolean isNotificationBannerSeen = false;
	private BBUserChatConfigInfo()
	{
		
	}
	
	/**
	 * get the default config
	 * @return the DEFAULT CONFIG for USER
	 */
	public static BBUserChatConfigInfo getDefaultConfig()
	{
		return new BBUserChatConfigInfo();
	}
	
	@Override
	public boolean equals(Object o)
	{
		// A different type, or null, gives false; background and textInput are compared with
		// equals, so both must be non-null on this object.
		if (o instanceof BBUserChatConfigInfo)
		{
			BBUserChatConfigInfo compare = (BBUserChatConfigInfo)o;
			return background.equals(compare.background) 
					&& whisperSeconds == compare.whisperSeconds
					&& fontOption == compare.fontOption
					&& isWhisperDefault == compare.isWhisperDefault
					&& textInput.equals(compare.textInput)
					&& notificationMode == compare.notificationMode
					&& lastReadMessageId == compare.lastReadMessageId
					&& isNotificationBannerSeen == compare.isNotificationBannerSeen;
		}
		
		return false;
	}
	
	/**
	 * Copies all eight fields, so copy().equals(this) holds.
	 */
	public BBUserChatConfigInfo copy()
	{
		BBUserChatConfigInfo copy = new BBUserChatConfigInfo();
		copy.background = this.background;
		copy.textInput = this.textInput;
		copy.whisperSeconds = this.whisperSeconds;
		copy.fontOption = this.fontOption;
		copy.isWhisperDefault = this.isWhisperDefault;
		copy.lastReadMessageId = this.lastReadMessageId;
		copy.notificationMode = this.notificationMode;
		copy.isNotificationBannerSeen = this.isNotificationBannerSeen;
		return copy;
	}
	
	/**
	 * Each absent key takes the same default as its field initializer; e.g. {"fontOption":2} gives
	 * fontOption 2, whisperSeconds 10 and notificationMode -1. A present key holding a value of
	 * the wrong type raises JSONException, which, like malformed text, is rethrown as
	 * UnsupportedEncodingException.
	 */
	public static BBUserChatConfigInfo fromJson(String jsonString) throws UnsupportedEncodingException
	{
		BBUserChatConfigInfo userConfigInfo = new BBUserChatConfigInfo();
		JSONObject json;
		try
		{
			json = new JSONObject(jsonString);
			if (json.has("background"))
			{
				userConfigInfo.background = json.getString("background");
			}
			else
			{
				userConfigInfo.background = "";
			}
			
			if (json.has("textInput"))
			{
				userConfigInfo.textInput = json.getString("textInput");
			}
			else
			{
				userConfigInfo.textInput = "";
			}
			
			if (json.has("whisperSeconds"))
			{
				userConfigInfo.whisperSeconds = json.getInt("whisperSeconds");
			}
			else
			{
				userConfigInfo.whisperSeconds = 10;
			}
			
			if (json.has("fontOption"))
			{
				userConfigInfo.fontOption = json.getInt("fontOption");
			}
			else
			{
				userConfigInfo.fontOption = 1;
			}
			
			if (json.has("isWhisperDefault"))
			{
				userConfigInfo.isWhisperDefault = json.getBoolean("isWhisperDefault");
			}
			else
			{
				userConfigInfo.isWhisperDefault = false;
			}
			
			if (json.has("lastReadMessageId"))
			{
				userConfigInfo.lastReadMessageId = json.getLong("lastReadMessageId");
			}
			else
			{
				userConfigInfo.lastReadMessageId = 0;
			}
			
			// This key is snake_case, unlike the rest, and must stay the same as the key toJson
			// writes.
			if (json.has("notification_mode"))
			{
				userConfigInfo.notificationMode = json.getInt("notification_mode");
			}
			else
			{
				userConfigInfo.notificationMode = NOTIFICATION_NOT_SET;
			}
			
			if (json.has("isNotificationBannerSeen"))
			{
				userConfigInfo.isNotificationBannerSeen = json.getBoolean("isNotificationBannerSeen");
			}
			else
			{
				userConfigInfo.isNotificationBannerSeen = false;
			}
			
			return userConfigInfo;
		}
		catch (JSONException e)
		{
			Logger.error(e);
			throw new UnsupportedEncodingException("Not a proper JSON String");
		}
	}
	
	/**
	 * Writes all eight fields under the same keys fromJson reads, so fromJson(toJson(c)) equals c.
	 */
	public static String toJson(BBUserChatConfigInfo chatConfigInfo) throws UnsupportedEncodingException {
		JSONObject result = new JSONObject();
		try {
			result.put("background", chatConfigInfo.background);
			result.put("textInput", chatConfigInfo.textInput);
			result.put("whisperSeconds", chatConfigInfo.whisperSeconds);
			result.put("fontOption", chatConfigInfo.fontOption);
			result.put("isWhisperDefault", chatConfigInfo.isWhisperDefault);
			result.put("lastReadMessageId", chatConfigInfo.lastReadMessageId);
			result.put("notification_mode", chatConfigInfo.notificationMode);
			result.put("isNotificationBannerSeen", chatConfigInfo.isNotificationBannerSeen);
		} catch (JSONException e) {
			Logger.error(e);
			throw new UnsupportedEncodingException("Not able to the parse the given object into JSON String");
		}
		return result.toString();
	}
	
}
