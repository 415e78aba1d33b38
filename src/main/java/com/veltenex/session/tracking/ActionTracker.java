package com.veltenex.session.tracking;

import java.util.HashMap;

/**
 * The actions under way, by name, with the time each began; a finished or abandoned action is
 * removed.
 */
public final class ActionTracker {

    private static final ActionTracker instance = new ActionTracker();
    private static final HashMap<String, Long> actions = new HashMap<String, Long>();

    public static ActionTracker getInstance() {
        return instance;
    }

    public static synchronized void removeAction(String name) {
        actions.remove(name);
    }
}
