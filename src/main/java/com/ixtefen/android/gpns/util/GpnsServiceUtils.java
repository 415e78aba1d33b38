package com.ixtefen.android.gpns.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.e.SettingsStore;

public final class GpnsServiceUtils
{
	private static final long RESTART_INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

	private static PendingIntent restartIntent(final Context context)
	{
		return PendingIntent.getService(context, 0, new Intent(context, GNotificationService.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** Starts the service again every quarter of an hour, in case the system stopped it. */
	public static void scheduleRestart(final Context context)
	{
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RESTART_INTERVAL,
				RESTART_INTERVAL, restartIntent(context));
	}

	public static void stopServices(final Context context)
	{
		context.stopService(new Intent(context, GNotificationService.class));
	}

	public static void cancelSchedules(final Context context)
	{
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(restartIntent(context));
	}

	/** Forgets the registration and the user, so the next start registers anew. */
	public static void clearState(final Context context)
	{
		SettingsStore.getInstance(context).remove("REGISTRATION_ID");
		SettingsStore.getInstance(context).remove("ZALSABEX_ID");
	}
}
