package com.zalsabex.buzz.logic.event;

/**
 * An event of the buzz screens' bus, with what it carries.
 */
public class Event {
    public Object data;

    public Event() {
    }

    public Event(Object data) {
        this.data = data;
    }
}
