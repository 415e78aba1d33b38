package com.ixtefen.android.gpns.f;

import android.util.Log;

import com.ixtefen.android.gpns.e.SettingsStore;

/**
 * The push service's settings: logging, the server's address ("host:port", setting "SERVER") and
 * the heartbeat period.
 */
public final class GpnsConfig
{
	public static boolean enabled = false;

	/** The push server's address is not shown; runs and tests set "SERVER" to theirs. */
	public static String serverAddress = "127.0.0.1:9103";

	public static long heartbeatInterval = 4 * 60 * 1000;

	public static void init()
	{
		serverAddress = SettingsStore.getInstance().getString("SERVER", serverAddress);
	}

	public static String getHost()
	{
		return serverAddress.substring(0, serverAddress.lastIndexOf(':'));
	}

	public static int getPort()
	{
		return Integer.parseInt(serverAddress.substring(serverAddress.lastIndexOf(':') + 1));
	}

	public static void logMessage(final String message)
	{
		if (enabled)
		{
			Log.d("gpns", message);
		}
	}

	public static void logException(final Exception e)
	{
		if (enabled)
		{
			Log.e("gpns", String.valueOf(e.getMessage()), e);
		}
	}
}
