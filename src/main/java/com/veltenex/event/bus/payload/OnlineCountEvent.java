package com.veltenex.event.bus.payload;

import com.veltenex.event.Event2;

/**
 * How many buddies are online.
 */
public final class OnlineCountEvent extends Event2 {
    public final int count;

    public OnlineCountEvent(int count) {
        super(Integer.valueOf(count));
        this.count = count;
    }
}
