/*
 * Persists a list of chat setting sections plus one global section as a single JSON string in
 * preferences under the key "value". save serializes mChatConfig, and restore parses the string
 * back into the same object. The section list is nested as a JSON array turned into a string
 * inside the root object. A version number stored alongside it decides which sections restore
 * keeps.
 */
package com.veltenex.config;

import android.text.TextUtils;

import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;
import com.veltenex.util.PerfTimer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBUserChatSettingConfig extends PrefsBase
{
	public BBUserChatSettingConfigSectionList mChatConfig = new BBUserChatSettingConfigSectionList();
	private static final String VALUE_KEY = "value";

	@Override
	protected String _getPrefix()
	{
		return "chat";
	}

	public void save()
	{
		try
		{
			_setString(VALUE_KEY, mChatConfig.toJSON());
		} catch (JSONException e)
		{
			Logger.error(e);
		}

		Logger.debug("Chat setting saved");
	}

	public void restore()
	{
		check();

		String data = _getString(VALUE_KEY, "");
		// When nothing is stored, mChatConfig is left as it is.
		if (!data.isEmpty())
			mChatConfig.fromJSON(data);
	}

	public static class BBUserChatSettingConfigSectionList
	{
		public List<BBUserChatSettingConfigSection> mSectionList = new ArrayList<BBUserChatSettingConfigSection>();
		public BBUserChatSettingConfigSection mGlobalSection = new BBUserChatSettingConfigSection();
		public int version;
		
		public BBUserChatSettingConfigSectionList()
		{
		}
		
		/**
		 * Stores mSectionList as the text of a JSON array, not as an array, which is why fromJSON
		 * reads it with getString. A version of 0 or less is written as 1, and the field is
		 * updated to match.
		 */
		public String toJSON() throws JSONException
		{
			PerfTimer timer = new PerfTimer("ChattingConfigProfile listToJSON");
			
			JSONObject root = new JSONObject();
			if (mGlobalSection != null)
			{
				root.put("mGlobalSection", mGlobalSection.toJSON());
			}
			if( mSectionList != null )
			{
				Logger.debug("toJSON chat config %d", mSectionList.size());
				JSONArray sectionArray = new JSONArray();
				for( BBUserChatSettingConfigSection section : mSectionList )
				{
					sectionArray.put(section.toJSON());
				}
				
				root.put("mSectionList",  sectionArray.toString());
			}
			
			if(version<=0)
			{
				version = 1;
			}
			root.put("mVersionNumber",version);
			
			timer.stop();
			return root.toString();
		}

		/**
		 * Each part is read on its own: a bad or missing part is logged and skipped while the
		 * others still load, and text that cannot be parsed is treated as an empty object. A
		 * missing version becomes 0, which keeps only sections with a non-empty bufferedInput or
		 * background. Sections are appended to whatever mSectionList already holds.
		 */
		public void fromJSON(String data)
		{
			JSONObject root;
			try
			{
				root = new JSONObject(data);
			} catch (JSONException e)
			{
				root = new JSONObject();
			}
			
			try
			{
				data = root.getString("mGlobalSection");
				if( data != null )
					mGlobalSection.fromJSON(data);
			} catch (JSONException e)
			{
				Logger.error(e);
			}
			
			try
			{
				version = root.getInt("mVersionNumber");
			}catch(JSONException e)
			{
				version = 0;
				Logger.error(e);
			}
			
			JSONArray array;
			try
			{
				data = root.getString("mSectionList");
				if( data != null )
				{
					array =new JSONArray(data);
					// isNull is true past the end of the array, so the loop stops at the last
					// entry or at the first null entry.
					for (int i = 0; !array.isNull(i); i++) {				
						data = array.getString(i);
						BBUserChatSettingConfigSection section = new BBUserChatSettingConfigSection();
						 section.fromJSON(data);
						 // version 1 keeps every section; later versions skip empty ones
						 if(version == 1)
						 {
							 mSectionList.add(section);
						 }
						 else if(!TextUtils.isEmpty(section.bufferedInput) || !TextUtils.isEmpty(section.background))
						 {
							 mSectionList.add(section); 
						 }
					}
				}
			} catch (JSONException e)
			{
				Logger.error(e);
			}
		}
	}
}
