package com.veltenex.util;

import android.content.Context;
import android.os.SystemClock;

import com.veltenex.discussion2.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock and date formatting. Times handed in and out as int are seconds since the epoch; the
 * millis names give milliseconds. Dates are shown in the device's time zone.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return currentTimeMillis();
    }

    public static long timestamp() {
        return currentTimeMillis();
    }

    public static long getCreateTime() {
        return currentTimeMillis();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static int now() {
        return (int) (currentTimeMillis() / 1000L);
    }

    public static int nowSeconds() {
        return now();
    }

    public static int getCurrentTime() {
        return now();
    }

    public static int currentTime() {
        return now();
    }

    public static int currentSeconds() {
        return now();
    }

    public static int currentTimeSeconds() {
        return now();
    }

    public static int getTimestamp() {
        return now();
    }

    public static int currentTimestamp() {
        return now();
    }

    /** How long to wait for a server reply, in ms: longer on a slow network. */
    public static int getNetworkTimeout(Context context) {
        return NetworkUtils.isFastNetwork(context) ? 15000 : 30000;
    }

    public static int getTimeout(Context context) {
        return getNetworkTimeout(context);
    }

    /** Delay in ms before prefetching after a batch of offline messages. */
    public static int getPrefetchDelay(Context context) {
        return NetworkUtils.isFastNetwork(context) ? 2000 : 5000;
    }

    public static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static String formatDate(String pattern, long seconds) {
        return format(pattern, seconds);
    }

    public static String formatShortTime(long seconds) {
        return format("HH:mm", seconds);
    }

    /**
     * The hour alone for a time of today, with the day and month in this year, with the year
     * before it.
     */
    public static String formatTime(long seconds) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000L);
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format("dd/MM/yyyy HH:mm", seconds);
        }
        if (time.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return format("dd MMM HH:mm", seconds);
        }
        return formatShortTime(seconds);
    }

    public static String formatTimestamp(long seconds) {
        return formatTime(seconds);
    }

    public static String formatTimeStamp(long seconds) {
        return formatTime(seconds);
    }

    public static String formatMonth(long seconds) {
        return format("MMMM yyyy", seconds);
    }

    /** Weeks since the epoch in local time, weeks starting on Monday. */
    public static long getWeek(long seconds) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000L);
        long localDays = (seconds * 1000L + time.get(Calendar.ZONE_OFFSET) + time.get(Calendar.DST_OFFSET)) / 86400000L;
        // 1 January 1970 was a Thursday
        return (localDays + 3) / 7;
    }

    /** Months since year 0 in local time. */
    public static long getMonth(long seconds) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000L);
        return time.get(Calendar.YEAR) * 12L + time.get(Calendar.MONTH);
    }
}
