package com.veltenex.event.bus.list;

import com.veltenex.event.Event2;

import java.util.List;

/**
 * A list of item ids, e.g. of posts that were removed.
 */
public final class IdListEvent extends Event2 {
    public final List<Long> itemIds;

    public IdListEvent(List<Long> itemIds) {
        super(itemIds);
        this.itemIds = itemIds;
    }
}
