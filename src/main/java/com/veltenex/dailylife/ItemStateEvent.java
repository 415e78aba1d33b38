package com.veltenex.dailylife;

/**
 * A post whose sending state changed: 0 posted, 1 waiting or failed.
 */
public final class ItemStateEvent {
    public final long itemId;
    public final int state;

    public ItemStateEvent(long itemId, int state) {
        this.itemId = itemId;
        this.state = state;
    }
}
