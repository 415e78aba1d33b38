package com.zalsabex.features;

import android.text.TextUtils;

import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.TimeUtil;

/**
 * How often a verification code may be asked for, by SMS or by a phone call. The times of the
 * last ten calls are kept in "updateCallDateList" (seconds, oldest first, written by the call-me
 * dialog); the SMS requests are counted alike in "updateSmsDateList". A new request waits a
 * minute after the last one, and at most ten of a kind are made in a day.
 */
public final class LoginLimitManager extends PrefsBase {
    private static final int WAIT_SECONDS = 60;
    private static final int DAY_LIMIT = 10;
    private static final int DAY_SECONDS = 24 * 3600;

    private static final LoginLimitManager instance = new LoginLimitManager();

    private LoginLimitManager() {
        check();
    }

    public static LoginLimitManager getInstance() {
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "login_limit";
    }

    /** Whether another verification call may be asked for today. */
    public boolean isWithinLimit() {
        return countToday("updateCallDateList") < DAY_LIMIT;
    }

    public void increaseCallCount() {
        _setInt("call_count", _getInt("call_count", 0) + 1);
    }

    public void updateLastCallTime() {
        _setInt("last_call_time", TimeUtil.currentSeconds());
    }

    /** Writes what the setters put; they already apply each value. */
    public void commit() {
        m_settings.edit().apply();
    }

    /** Whether another SMS may be asked for today. */
    public boolean canRequest() {
        return countToday("updateSmsDateList") < DAY_LIMIT;
    }

    public void recordRequest() {
        String list = _getString("updateSmsDateList", "");
        String[] times = TextUtils.isEmpty(list) ? new String[0] : list.split(",");
        StringBuilder dates = new StringBuilder();
        // the oldest falls out when ten are kept
        for (int i = Math.max(0, times.length - DAY_LIMIT + 1); i < times.length; i++) {
            dates.append(times[i]).append(',');
        }
        dates.append(TimeUtil.currentSeconds());
        _setString("updateSmsDateList", dates.toString());
    }

    public void startCooldown() {
        _setInt("last_sms_time", TimeUtil.currentSeconds());
    }

    /** Seconds left before the SMS may be sent again, 0 when it may now. */
    public int getResendWaitSeconds() {
        return waitSeconds("last_sms_time");
    }

    /** Seconds left before a call may be asked for again, 0 when it may now. */
    public int getCallWaitSeconds() {
        return waitSeconds("last_call_time");
    }

    /** The number is bound: its verification is done, so the request limits start afresh. */
    public void onAccountBound() {
        _unset("updateCallDateList");
        _unset("updateSmsDateList");
        _unset("last_call_time");
        _unset("last_sms_time");
        _unset("call_count");
    }

    private int waitSeconds(String key) {
        int left = _getInt(key, 0) + WAIT_SECONDS - TimeUtil.currentSeconds();
        return Math.max(0, Math.min(left, WAIT_SECONDS));
    }

    private int countToday(String key) {
        String list = _getString(key, "");
        int count = 0;
        if (!TextUtils.isEmpty(list)) {
            int since = TimeUtil.currentSeconds() - DAY_SECONDS;
            for (String time : list.split(",")) {
                if (Integer.parseInt(time) > since) {
                    count++;
                }
            }
        }
        return count;
    }
}
