package com.veltenex.session.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Actions being tracked by their log tag (for example a sticker download panel's init); a view
 * that goes away drops its action.
 */
public final class ActionTracker {
    private static final ActionTracker instance = new ActionTracker();
    private static final Map<String, Long> actions = new ConcurrentHashMap<String, Long>();

    private ActionTracker() {
    }

    public static ActionTracker getInstance() {
        return instance;
    }

    public static void removeAction(String tag) {
        if (tag != null) {
            actions.remove(tag);
        }
    }
}
