package com.zalsabex.buzz.logic.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The buzz screens' event bus: fire hands the event to every subscriber of its name, on the
 * firing thread, in the order they registered.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();

    private final Map<String, List<Subscriber>> subscribers = new HashMap<String, List<Subscriber>>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    public synchronized void register(String name, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(name);
        if (list == null) {
            list = new ArrayList<Subscriber>();
            subscribers.put(name, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unregister(String name, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(name);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public void fire(String name, Event event) {
        List<Subscriber> targets;
        synchronized (this) {
            List<Subscriber> list = subscribers.get(name);
            if (list == null) {
                return;
            }
            targets = new ArrayList<Subscriber>(list);
        }
        for (Subscriber subscriber : targets) {
            subscriber.onEvent(event);
        }
    }
}
