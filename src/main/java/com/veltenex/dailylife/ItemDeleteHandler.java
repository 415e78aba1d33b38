package com.veltenex.dailylife;

import com.veltenex.event.ActionHandler;
import com.veltenex.model.RequestId;

/**
 * The user confirmed deleting one of his posts (the hub's delete event, with the post's id): it
 * goes from the device and from the server under one request id.
 */
final class ItemDeleteHandler implements ActionHandler {
    final DailyLifeManager owner;

    ItemDeleteHandler(DailyLifeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object itemId) {
        RequestId requestId = new RequestId();
        owner.deleteItem(requestId.getValue(), ((Long) itemId).longValue());
        ItemSendDispatcher.getInstance().sendDelete(requestId, ((Long) itemId).longValue());
    }
}
