package com.veltenex.event;

/**
 * Receives what an event source fires.
 */
public interface ActionHandler {
    void fire(Object data);
}
