package com.veltenex.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.event.ActionHandler;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugin points of the app: screens registered under a key (the application registers them as it
 * starts) and named events whose listener the application sets, such as "logout".
 */
public final class ActivityRouter {
    private static final ActivityRouter instance = new ActivityRouter();

    private final Map<String, Class<?>> activities = new HashMap<String, Class<?>>();
    private final Map<String, Event> events = new HashMap<String, Event>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return instance;
    }

    public synchronized void register(String key, Class<?> activityClass) {
        activities.put(key, activityClass);
    }

    /**
     * Null for a key nobody registered.
     */
    public synchronized Class<?> getActivityClass(String key) {
        return activities.get(key);
    }

    /**
     * From a context that is no activity, the screen starts in a new task.
     */
    public void startActivity(String key, Intent intent, Context context) {
        if (!resolve(key, intent, context)) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startActivityForResult(String key, Intent intent, int requestCode, Activity activity) {
        if (resolve(key, intent, activity)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private boolean resolve(String key, Intent intent, Context context) {
        Class<?> activityClass = getActivityClass(key);
        if (activityClass == null) {
            Logger.error("no activity registered for %s", key);
            return false;
        }
        intent.setClass(context, activityClass);
        return true;
    }

    /**
     * The event of this name; getHandler and getEvent give the same one, made on first use.
     */
    public synchronized Event getHandler(String name) {
        Event event = events.get(name);
        if (event == null) {
            event = new Event();
            events.put(name, event);
        }
        return event;
    }

    public Event getEvent(String name) {
        return getHandler(name);
    }

    /**
     * A named event with one listener: dispatch hands its data to the listener, if one is set.
     */
    public static final class Event {
        private volatile ActionHandler listener;

        public void setListener(ActionHandler listener) {
            this.listener = listener;
        }

        public void dispatch(Object data) {
            ActionHandler target = listener;
            if (target != null) {
                target.fire(data);
            }
        }
    }
}
