package com.veltenex.event;

import android.os.Looper;

import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of event of the UI event hub: fire hands its data to every handler added, in the order
 * they were added, on the main thread (fired on another thread, it is posted to the main loop, as
 * the handlers redraw views). A handler is added once however often it is added.
 */
public final class EventSource {
    private final List<ActionHandler> handlers = new ArrayList<ActionHandler>();

    public synchronized void addListener(ActionHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeListener(ActionHandler handler) {
        handlers.remove(handler);
    }

    public void register(ActionHandler handler) {
        addListener(handler);
    }

    public void unregister(ActionHandler handler) {
        removeListener(handler);
    }

    public void fire(final Object data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    fire(data);
                }
            });
            return;
        }
        List<ActionHandler> targets;
        synchronized (this) {
            targets = new ArrayList<ActionHandler>(handlers);
        }
        for (ActionHandler handler : targets) {
            handler.fire(data);
        }
    }
}
