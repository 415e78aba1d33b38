package com.veltenex.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.event.EventSource;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Screens and app-wide events by name, so a part can open a screen or reach a handler that it does
 * not know. The app registers the screens as it starts; an unknown name opens nothing.
 */
public final class ActivityRouter {
    private static final ActivityRouter instance = new ActivityRouter();

    private final Map<String, Class<?>> activities = new HashMap<String, Class<?>>();

    private final Map<String, EventSource> events = new HashMap<String, EventSource>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return instance;
    }

    public synchronized void register(String name, Class<?> activityClass) {
        activities.put(name, activityClass);
    }

    public synchronized Class<?> getActivityClass(String name) {
        return activities.get(name);
    }

    /** The event of that name, made on first use. */
    public synchronized EventSource getEvent(String name) {
        EventSource event = events.get(name);
        if (event == null) {
            event = new EventSource();
            events.put(name, event);
        }
        return event;
    }

    /** Starts the screen from any context; a context that is no activity starts it in a new task. */
    public void startActivity(String name, Intent intent, Context context) {
        Class<?> activityClass = getActivityClass(name);
        if (activityClass == null) {
            Logger.error("no activity registered as %s", name);
            return;
        }
        intent.setClass(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startActivityForResult(String name, Intent intent, int requestCode, Activity activity) {
        Class<?> activityClass = getActivityClass(name);
        if (activityClass == null) {
            Logger.error("no activity registered as %s", name);
            return;
        }
        intent.setClass(activity, activityClass);
        activity.startActivityForResult(intent, requestCode);
    }

    /** With request code 0 no result is awaited. */
    public void open(String name, Intent intent, int requestCode, Activity activity) {
        if (requestCode == 0) {
            startActivity(name, intent, activity);
        } else {
            startActivityForResult(name, intent, requestCode, activity);
        }
    }
}
