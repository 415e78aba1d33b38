package com.veltenex.dailylife;

import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.bus.list.IdListEvent;

/**
 * Hands the post ids of a nearby answer that the device lacks to DailyLifeManager.
 */
final class NeighbourIdsListener extends AnyThreadListener {
    final DailyLifeManager owner;

    NeighbourIdsListener(DailyLifeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof IdListEvent) {
            owner.fetchNeighbours(((IdListEvent) event).itemIds);
        }
    }
}
