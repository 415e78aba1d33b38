package com.ixtefen.android.gpns.e;

/**
 * The device id and the registration id the server gave; -1 when none is stored.
 */
public final class RegistrationStore
{
	public static long getDeviceId()
	{
		return SettingsStore.getInstance().getLong("DEVICE_ID", -1);
	}

	public static long getRegistrationId()
	{
		return SettingsStore.getInstance().getLong("REGISTRATION_ID", -1);
	}
}
