package com.veltenex.dailylife;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The Buzz notifications that arrived since the notification list was last shown: added as they
 * arrive, dropped once the list shows them.
 */
public final class NotificationCacheHelper {
    private static final Set<Long> cached = new LinkedHashSet<Long>();

    private NotificationCacheHelper() {
    }

    public static synchronized void add(long notificationId) {
        cached.add(Long.valueOf(notificationId));
    }

    /**
     * Starts the count of new notifications again.
     */
    public static synchronized void reset() {
        cached.clear();
    }

    public static synchronized void removeCachedItems(Collection<Long> notificationIds) {
        cached.removeAll(notificationIds);
    }
}
