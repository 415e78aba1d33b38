package com.veltenex.util;

import android.content.Context;
import android.util.Log;

/**
 * The app's log, written through android.util.Log under one tag. Nothing is written while enabled
 * is false. Messages with arguments are formatted with String.format.
 */
public final class Logger {
    private static final String TAG = "zalsabex";

    public static boolean enabled = true;

    private Logger() {
    }

    public static void init(Context context) {
        debug("logger started for %s", context.getPackageName());
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            // A message that is no format string is written as it is, with its arguments after it.
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static void write(int priority, String message, Object... args) {
        if (enabled) {
            Log.println(priority, TAG, format(message, args));
        }
    }

    private static void write(int priority, Throwable t) {
        if (enabled) {
            Log.println(priority, TAG, Log.getStackTraceString(t));
        }
    }

    public static void verbose(String message, Object... args) {
        write(Log.VERBOSE, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, message, args);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, message, args);
    }

    public static void trace(String message, String detail) {
        write(Log.DEBUG, message + detail);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, message, args);
    }

    public static void log(String message, Object... args) {
        write(Log.INFO, message, args);
    }

    public static void log(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, message, args);
    }

    public static void w(String message, Object... args) {
        write(Log.WARN, message, args);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void errorFormat(String message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void error(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void e(String message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void e(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void logError(String message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void logError(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void exception(Throwable t) {
        write(Log.ERROR, t);
    }

    public static void logException(Throwable t) {
        write(Log.ERROR, t);
    }
}
