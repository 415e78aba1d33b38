package com.veltenex.event;

import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named events, one bus per EventBusType; the network bus is the default one (its events, such as
 * "authed_event" and "event_acked", are posted on the default bus and heard under both names). Listeners whose option is MAIN_THREAD get each event on
 * the main loop; ANY_THREAD listeners get it at once on the posting thread. A listener stays valid
 * while it is registered somewhere, so a delivery still pending when it is unregistered is dropped.
 * The instance methods work on the bus they belong to; the static ones name the bus.
 */
public final class EventBus2 {
    private static final Map<EventBusType, EventBus2> buses = new EnumMap<EventBusType, EventBus2>(EventBusType.class);

    private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

    private EventBus2() {
    }

    public static EventBus2 getInstance() {
        return getInstance(EventBusType.DEFAULT);
    }

    public static synchronized EventBus2 getInstance(EventBusType type) {
        if (type == EventBusType.NETWORK_BUS) {
            type = EventBusType.DEFAULT;
        }
        EventBus2 bus = buses.get(type);
        if (bus == null) {
            bus = new EventBus2();
            buses.put(type, bus);
        }
        return bus;
    }

    public synchronized void register(String name, EventListener listener) {
        List<EventListener> list = listeners.get(name);
        if (list == null) {
            list = new ArrayList<EventListener>();
            listeners.put(name, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
            listener.onRegister();
        }
    }

    public synchronized void unregister(String name, EventListener listener) {
        List<EventListener> list = listeners.get(name);
        if (list != null && list.remove(listener)) {
            listener.onDismiss();
        }
    }

    public void post(String name, Event2 event) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(name);
            if (list == null) {
                return;
            }
            targets = new ArrayList<EventListener>(list);
        }
        for (EventListener listener : targets) {
            if (listener.getOption() == ThreadOption.MAIN_THREAD) {
                MainLoop.getInstance().post(new ListenerEventTask(this, listener, event));
            } else {
                new ValidatedEventTask(listener, event).run();
            }
        }
    }

    public void fire(String name, Event2 event) {
        post(name, event);
    }

    public static void register(String name, EventListener listener, EventBusType type) {
        getInstance(type).register(name, listener);
    }

    public static void registerOnBus(String name, EventListener listener, EventBusType type) {
        getInstance(type).register(name, listener);
    }

    public static void subscribe(String name, EventListener listener, EventBusType type) {
        getInstance(type).register(name, listener);
    }

    public static void unregister(String name, EventListener listener, EventBusType type) {
        getInstance(type).unregister(name, listener);
    }

    public static void unregisterFromBus(String name, EventListener listener, EventBusType type) {
        getInstance(type).unregister(name, listener);
    }

    public static void unsubscribe(String name, EventListener listener, EventBusType type) {
        getInstance(type).unregister(name, listener);
    }

    public static void post(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }

    public static void postOnBus(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }

    public static void postToBus(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }

    public static void fire(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }

    public static void fireOnBus(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }

    public static void broadcast(String name, Event2 event, EventBusType type) {
        getInstance(type).post(name, event);
    }
}
