package com.veltenex.notification.center;

import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Named events of the app: handlers register under an event's name.
 */
public final class EventCenter {
    private static final Map<String, EventSource> sources = new HashMap<String, EventSource>();

    private EventCenter() {
    }

    public static synchronized void register(String name, ActionHandler handler) {
        EventSource source = sources.get(name);
        if (source == null) {
            source = new EventSource();
            sources.put(name, source);
        }
        source.register(handler);
    }
}
