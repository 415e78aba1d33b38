package com.ixtefen.android.gpns.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.gpns.BaseService;

/**
 * The push service's settings, in shared preferences that the app's process and the service's
 * process both read.
 */
public final class SettingsStore
{
	private final SharedPreferences prefs;

	private SettingsStore(final Context context)
	{
		prefs = context.getSharedPreferences("gpns_settings", Context.MODE_MULTI_PROCESS);
	}

	public static SettingsStore getInstance()
	{
		return getInstance(BaseService.getAppContext());
	}

	public static SettingsStore getInstance(final Context context)
	{
		return new SettingsStore(context);
	}

	public final long getLong(final String key, final long defaultValue)
	{
		return prefs.getLong(key, defaultValue);
	}

	public final void putLong(final String key, final long value)
	{
		prefs.edit().putLong(key, value).commit();
	}

	public final String getString(final String key, final String defaultValue)
	{
		return prefs.getString(key, defaultValue);
	}

	public final void putString(final String key, final String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public final void remove(final String key)
	{
		prefs.edit().remove(key).commit();
	}
}
