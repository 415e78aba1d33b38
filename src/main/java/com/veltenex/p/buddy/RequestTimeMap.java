package com.veltenex.p.buddy;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The users asked to be buddies, each with the time of the request, as BuddyRequestLimiter keeps
 * them: stored as "user:time" pairs joined by commas.
 */
final class RequestTimeMap {
    final BuddyRequestLimiter owner;
    final Map<Integer, Integer> times = new HashMap<Integer, Integer>();

    RequestTimeMap(BuddyRequestLimiter owner) {
        this.owner = owner;
    }

    /** Reads what toString wrote; parts that are not a pair of numbers are skipped. */
    void load(String value) {
        for (String pair : value.split(",")) {
            String[] parts = pair.split(":");
            if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])
                    && !parts[0].isEmpty() && !parts[1].isEmpty()) {
                times.put(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : times.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.toString();
    }
}
