/*
 * Keeps per-chat settings for users, clubs and discussions, each stored as a database record keyed
 * by a prefix plus the id, with a global record as the fallback. Records hold the settings as JSON
 * encoded in Base64. Reads go through retrieveConfig, which fills an in-memory map on first
 * lookup, and the save methods update that map and the database together. A chat whose settings
 * equal the global ones has its record deleted, so lookups for it fall back to a copy of the
 * global settings. The instance is a lazily created singleton that logout discards.
 */
package com.veltenex.config;

import android.util.Base64;

import com.zalsabex.R;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class BBSettingsConfigManager
{
	/**
	 * Record keys are prefix plus id; e.g. user 42 maps to "chat.42", club 7 to "club.7",
	 * discussion 9 to "discussion.9" and the global record to "chat.g".
	 */
	private static final String PREFIX_USER_CHAT_CONFIG = "chat.";
	private static final String SUFFIX_USER_CHAT_GLOBAL = "g";
	private static final String PREFIX_CLUB_CHAT_CONFIG = "club.";
	private static final String PREFIX_DISCUSSION_CHAT_CONFIG = "discussion.";
	private static BBSettingsConfigManager __instance;
	private BBUserChatConfigInfo globalUserConfig;
	/**
	 * Maps full record keys to loaded settings; the save methods store the caller's own object
	 * here without copying it.
	 */
	private HashMap<String, BBUserChatConfigInfo> configCache = new HashMap<String, BBUserChatConfigInfo>();
	
	/**
	 * Builds the instance, and with it reads the global record from the database, on the first
	 * call after start or after logout.
	 */
	public static BBSettingsConfigManager getInstance()
	{
		if (__instance == null)
		{
			__instance = new BBSettingsConfigManager();
		}
		
		
		return __instance;
	}
	
	/**
	 * A missing global record gives default settings, and so does content that is not valid JSON,
	 * because fromJson reports bad JSON as UnsupportedEncodingException.
	 */
	private BBSettingsConfigManager()
	{
		BBConfigInfo globalUserConfigInfo = 
			UserDatabaseManager.getInstance().userAliasManager.getConfig(PREFIX_USER_CHAT_CONFIG + SUFFIX_USER_CHAT_GLOBAL);
		
		// there is no global config before, create a new one. 
		if (globalUserConfigInfo == null)
		{
			globalUserConfig = BBUserChatConfigInfo.getDefaultConfig();
		}
		else
		// there is a global config already, retrieve that. 
		{
			byte[] decodedContent = Base64.decode(globalUserConfigInfo.getContent().getBytes(), Base64.DEFAULT);
			try
			{
				globalUserConfig = BBUserChatConfigInfo.fromJson(new String(decodedContent, "UTF-8"));
			}
			catch (UnsupportedEncodingException e)
			{
				globalUserConfig = BBUserChatConfigInfo.getDefaultConfig();
				Logger.error(e);
			}
		}
	}
	
	/**
	 * Returns the cached object when there is one, or else reads the record. With no record or no
	 * content, it caches a copy of the global settings, so edits to the result leave the global
	 * object alone. That copy is taken at this lookup, so a later saveGlobalConfiguration does not
	 * change it. Content that cannot be decoded returns null and caches nothing, so the next call
	 * reads the database again.
	 */
	private BBUserChatConfigInfo retrieveConfig(String key)
	{
		// it's already in the cache, return that
		if (configCache.containsKey(key))
		{
			return configCache.get(key);
		}
		else // we need to fetch it from the DB
		{
			BBConfigInfo userConfigInfo = UserDatabaseManager.getInstance().userAliasManager.getConfig(key);
			if (userConfigInfo == null || userConfigInfo.getContent() == null)
			{
				BBUserChatConfigInfo retrivedConfig = globalUserConfig.copy();
				configCache.put(key, retrivedConfig);
				return retrivedConfig;
			}
			else
			{
				byte[] decodedContent = Base64.decode(userConfigInfo.getContent().getBytes(), Base64.DEFAULT);
				try
				{
					BBUserChatConfigInfo retrivedConfig = BBUserChatConfigInfo.fromJson(new String(decodedContent, "UTF-8"));
					configCache.put(key, retrivedConfig);
					
					return retrivedConfig;
				}
				catch (UnsupportedEncodingException e)
				{
					Logger.error(e);
					return null;
				}
			}
		}
	}
	
	public BBUserChatConfigInfo getGlobalChatConfig()
	{
		return this.globalUserConfig;
	}
	
	/**
	 * get the configuration for a user
	 * @param userId	the user's ID
	 * @return			the config for the user
	 */
	public BBUserChatConfigInfo getUserConfig(int userId)
	{
		return retrieveConfig(PREFIX_USER_CHAT_CONFIG + userId);
	}
	
	/**
	 * equals compares every field, including lastReadMessageId, so a config that differs from the
	 * global one only in its last read message is still written.
	 */
	public void saveUserConfig(int userId, BBUserChatConfigInfo userConfigInfo)
	{
		String keyId = PREFIX_USER_CHAT_CONFIG + userId;
		if (userConfigInfo.equals(globalUserConfig))
		{
			// if user config is the same as the global config. 
			// remove the user config and fall back to the global config
			deleteRecord(keyId);
			Logger.debug("fall back to global config");
		}
		else
		{
			try
			{
				String content = BBUserChatConfigInfo.toJson(userConfigInfo);
				BBConfigInfo configInfo = new BBConfigInfo();
				configInfo.setSessionId(keyId);
				configInfo.setContent(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
				
				// The passed object itself is cached, so later changes to it show up in
				// getUserConfig without another save.
				configCache.put(keyId, userConfigInfo);
				UserDatabaseManager.getInstance().userAliasManager.saveConfig(configInfo);
			}
			catch (UnsupportedEncodingException e)
			{
				Logger.error(e);
			}
		}
	}
	
	public void removeUserConfig(int userId)
	{
		String keyId = PREFIX_USER_CHAT_CONFIG + userId;
		deleteRecord(keyId);
	}
	
	public BBUserChatConfigInfo getDiscussionConfig(long discussionId)
	{
		return retrieveConfig(PREFIX_DISCUSSION_CHAT_CONFIG + discussionId);
	}
	
	/**
	 * Same compare-then-delete-or-write rule as saveUserConfig, keyed by the discussion prefix.
	 */
	public void saveDiscussionConfig(long discussionId, BBUserChatConfigInfo discussionConfigInfo)
	{
		String keyId = PREFIX_DISCUSSION_CHAT_CONFIG + discussionId;
		if (discussionConfigInfo.equals(globalUserConfig))
		{
			// if Discussion config is the same as the global config. 
			// remove the Discussion config and fall back to the global config
			deleteRecord(PREFIX_DISCUSSION_CHAT_CONFIG + discussionId);
			Logger.debug("fall back to global config");
		}
		else
		{
			try
			{
				String content = BBUserChatConfigInfo.toJson(discussionConfigInfo);
				BBConfigInfo configInfo = new BBConfigInfo();
				configInfo.setSessionId(keyId);
				configInfo.setContent(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
				
				configCache.put(keyId, discussionConfigInfo);
				UserDatabaseManager.getInstance().userAliasManager.saveConfig(configInfo);
			}
			catch (UnsupportedEncodingException e)
			{
				Logger.error(e);
			}
		}
	}
	
	public void removeDiscussionConfig(long discussionId)
	{
		deleteRecord(PREFIX_DISCUSSION_CHAT_CONFIG + discussionId);
	}
	
	/**
	 * Takes a full record key, such as "club.7", and follows the same lookup and fallback rules.
	 */
	public BBUserChatConfigInfo getConfig(String keyId)
	{
		return retrieveConfig(keyId);
	}
	
	/**
	 * Removes both the database record and the cached entry, so the next lookup for the key builds
	 * a fresh copy of the global settings.
	 */
	private void deleteRecord(String sessionId) {
		UserDatabaseManager.getInstance().userAliasManager.deleteConfig(sessionId);
		configCache.remove(sessionId);
	}
	
	/**
	 * Maps the global fontOption to a style: 0 gives small, 1 gives mid, 2 gives large and any
	 * other value gives mid.
	 */
	public int getFontStyle(String userId) {
		int chatFontSize;
		switch (globalUserConfig.fontOption) {
		case 0: 
			chatFontSize= R.style.small_font_style;
			break;
		case 1: 
			chatFontSize= R.style.mid_font_style;
			break;
		case 2: 
			chatFontSize= R.style.large_font_style;
			break;
		default:
			chatFontSize = R.style.mid_font_style;
			break;
		}		
 		return chatFontSize;
	}

	/**
	 * Per-chat configs already cached keep their earlier copies; only later fallbacks copy these
	 * new settings.
	 */
	public void saveGlobalConfiguration(BBUserChatConfigInfo globalUserConfig2) {
		this.globalUserConfig = globalUserConfig2;
		
		try
		{
			String content = BBUserChatConfigInfo.toJson(globalUserConfig2);
			BBConfigInfo configInfo = new BBConfigInfo();
			configInfo.setSessionId(PREFIX_USER_CHAT_CONFIG + SUFFIX_USER_CHAT_GLOBAL);
			configInfo.setContent(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
			
			UserDatabaseManager.getInstance().userAliasManager.saveConfig(configInfo);
		}
		catch (UnsupportedEncodingException e)
		{
			Logger.error(e);
		}
		
	}



	/**
	 * Drops the singleton so the next getInstance builds a new one and re-reads the global record;
	 * the old cache goes with it.
	 */
	public void logout() {
		__instance = null;
		
	}

	public BBUserChatConfigInfo getClubConfig(long clubId)
	{
		return retrieveConfig(PREFIX_CLUB_CHAT_CONFIG + clubId);
	}
	
	/**
	 * Same compare-then-delete-or-write rule as saveUserConfig, keyed by the club prefix.
	 */
	public void saveClubConfig(long clubId, BBUserChatConfigInfo clubConfig)
	{
		String keyId = PREFIX_CLUB_CHAT_CONFIG + clubId;
		if (clubConfig.equals(globalUserConfig))
		{
			// if club config is the same as the global config. 
			// remove the club config and fall back to the global config
			deleteRecord(PREFIX_CLUB_CHAT_CONFIG + clubId);
			Logger.debug("fall back to global config");
		}
		else
		{
			try
			{
				String content = BBUserChatConfigInfo.toJson(clubConfig);
				BBConfigInfo configInfo = new BBConfigInfo();
				configInfo.setSessionId(keyId);
				configInfo.setContent(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
				
				configCache.put(keyId, clubConfig);
				UserDatabaseManager.getInstance().userAliasManager.saveConfig(configInfo);
			}
			catch (UnsupportedEncodingException e)
			{
				Logger.error(e);
			}
		}
	}
}
