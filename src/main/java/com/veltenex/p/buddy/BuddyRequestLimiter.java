/*
 * Guards friend requests per account. A persisted map records which users already have a pending
 * request, and a queue of the latest request times flags bursts. Every change is written straight
 * back to preferences under the buddyRequest prefix, and loadState restores both on construction.
 * The instance is dropped on logout, so the next account starts from its own stored state.
 */
package com.veltenex.p.buddy;

import android.text.TextUtils;

import com.veltenex.util.TimeUtil;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.LogoutListener;
import com.veltenex.prefs.PrefsBase;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Queue;

public class BuddyRequestLimiter
extends PrefsBase
implements LogoutListener {
    private static volatile BuddyRequestLimiter instance;
    /**
     * Per-user request timestamps, saved as a whole with toString and restored with load.
     */
    private RequestTimeMap requestTimes = new RequestTimeMap(this);
    /**
     * Local midnight of the day the instance was built, in milliseconds.
     */
    protected long dayStartMillis;
    /**
     * Request times in seconds, oldest first; isFlooding trims the queue to five.
     */
    private Queue<Integer> recentRequests = new ArrayDeque<Integer>();

    @Override
    protected String _getPrefix() {
        return "buddyRequest";
    }

    private BuddyRequestLimiter() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so zeroing
        // them leaves the start of today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        this.dayStartMillis = calendar.getTimeInMillis();
        this.loadState();
        LogoutManager.getInstance().addListener(this);
    }

    public static BuddyRequestLimiter getInstance() {
        if (instance == null) {
            synchronized (BuddyRequestLimiter.class) {
                if (instance == null) {
                    instance = new BuddyRequestLimiter();
                }
            }
        }
        return instance;
    }

    @Override
    public void logout() {
        instance = null;
    }

    /**
     * Saves the map, and saves the queue as comma-joined seconds, so [400,900] becomes 400,900. An
     * empty queue saves an empty string.
     */
    private void saveState() {
        this._setString("value", this.requestTimes.toString());
        String string = "";
        boolean bl = true;
        for (Integer n : this.recentRequests) {
            if (bl) {
                bl = false;
            } else {
                string = string + ",";
            }
            string = string + n;
        }
        this._setString("buddy_request_time", string);
    }

    /**
     * Empty pieces are skipped when the comma list is split back into the queue.
     */
    private void loadState() {
        this.check();
        String value = this._getString("value", "");
        if (!value.isEmpty()) {
            this.requestTimes.load(value);
        }
        String requestTimeValue = this._getString("buddy_request_time", "");
        if (!requestTimeValue.isEmpty()) {
            for (String time : requestTimeValue.split(",")) {
                if (!TextUtils.isEmpty(time)) {
                    this.recentRequests.add(Integer.parseInt(time));
                }
            }
        }
    }

    /**
     * True only when no request is recorded for n. In this class, entries leave only through
     * removeRequest and removeRequests.
     */
    public final boolean canRequest(int n) {
        return !this.requestTimes.times.containsKey(n);
    }

    public final void recordRequest(int n) {
        this.requestTimes.times.put(n, TimeUtil.currentTimestamp());
        this.saveState();
    }

    public final void removeRequest(int n) {
        this.requestTimes.times.remove(Integer.valueOf(n));
        this.saveState();
    }

    /**
     * Null does nothing; otherwise every listed id is removed and the state is saved once.
     */
    public final void removeRequests(List<Integer> list) {
        if (list != null) {
            for (Integer n : list) {
                this.requestTimes.times.remove(n);
            }
            this.saveState();
        }
    }

    /**
     * Records a request now and reports whether the last five requests all fell within 1800 seconds.
     */
    public final boolean isFlooding() {
        // For a queue of [100,400,900,1300,1700] at second 1800: 100 is dropped and 1800 is added.
        // Since 1800 - 400 = 1400 is within 1800, the result is true.
        int n = TimeUtil.currentSeconds();
        while (this.recentRequests.size() > 4) {
            this.recentRequests.poll();
        }
        this.recentRequests.add(n);
        this.saveState();
        if (this.recentRequests.size() < 5) {
            return false;
        }
        return n - this.recentRequests.peek().intValue() <= 1800;
    }

}
