/*
 * Starts the record service at once with command 2 and the user id, description, command text and
 * locale country. It then sets a one-shot RTC alarm 600000 ms (ten minutes) later that starts the
 * report service with command 3. FLAG_CANCEL_CURRENT with request code 787 replaces any pending
 * alarm, so repeated calls push the report back.
 */
package com.veltenex.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.banalytics.BARecordService;
import com.banalytics.BAReportService;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoManager;

public final class ReportScheduler {

	public static void scheduleReport(Context context, String description, String cmd) {
		Intent intent2 = new Intent(context, BARecordService.class);
		intent2.putExtra("command", 2);
		intent2.putExtra("userid", Long.valueOf(MyInfoManager.getInstance().getUserIdValue()));
		intent2.putExtra("description", description);
		intent2.putExtra("cmd", cmd);
		intent2.putExtra("country", LocaleHelper.loadLocale().getCountry());
		context.startService(intent2);

		Intent in = new Intent(context, BAReportService.class);
		in.putExtra("command", 3);
		PendingIntent pi = PendingIntent.getService(context, 787, in, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC, System.currentTimeMillis() + 600000L, pi);
	}
}
