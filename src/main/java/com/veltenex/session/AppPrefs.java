package com.veltenex.session;

import com.veltenex.prefs.PrefsBase;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The device's notification settings: "notification", "sound", "vibration", and the
 * do-not-disturb window ("donotdisturb" on/off, "donotdisturbfrom" / "donotdisturbto" as minutes
 * of the local day, 0-1439).
 */
public final class AppPrefs extends PrefsBase {
    private static AppPrefs instance;

    private AppPrefs() {
        check();
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "app_prefs";
    }

    public int getDndFrom() {
        return _getInt("donotdisturbfrom", 22 * 60);
    }

    public int getDndTo() {
        return _getInt("donotdisturbto", 7 * 60);
    }

    public boolean isNightModeEnabled() {
        return _getBoolean("donotdisturb", false);
    }

    /** Whether the recent-chats screen may suggest do-not-disturb after a busy hour. */
    public boolean isAutoNightModeEnabled() {
        return _getBoolean("auto_donotdisturb", true);
    }

    /**
     * Do-not-disturb is on and the local time lies in its window. A window whose end is before its
     * start runs over midnight; the end minute itself is outside.
     */
    public boolean isSilentMode() {
        if (!isNightModeEnabled()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int from = getDndFrom();
        int to = getDndTo();
        if (from <= to) {
            return minute >= from && minute < to;
        }
        return minute >= from || minute < to;
    }

    /** The moment, today, at which the clocks of the zone named fromZoneId show minuteOfDay. */
    public static Calendar shiftTimeZone(int minuteOfDay, String fromZoneId) {
        Calendar from = Calendar.getInstance(TimeZone.getTimeZone(fromZoneId));
        from.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        from.set(Calendar.MINUTE, minuteOfDay % 60);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(from.getTimeInMillis());
        return local;
    }

    /** Minute of the local day of a moment. */
    public static int toTimeValue(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }
}
