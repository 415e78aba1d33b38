package com.ixtefen.android.gpns.f;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.UUID;

public final class DeviceUtils
{
	public static long generateDeviceId(final Context context)
	{
		return UUID.randomUUID().getMostSignificantBits();
	}

	/**
	 * A device that restricts the app in the background may stop the service, so the service then
	 * also runs on a schedule that brings it back.
	 */
	public static boolean shouldUseServiceLogic(final Context context)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && manager.isBackgroundRestricted();
	}
}
