package com.veltenex.event;

/**
 * What a bus delivers to its listeners: an optional payload in data.
 */
public class Event2 {
    public Object data;

    public Event2() {
    }

    public Event2(Object data) {
        this.data = data;
    }
}
