package com.zalsabex.bars.manager;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;

/**
 * Posts fetched for the notifications arrived: the notification screens are told.
 */
final class NotificationInfoListener extends MainThreadListener {

    @Override
    public final void onEvent(Event2 event) {
        EventBus2.post("bar_got_notification_info", new Event2(), EventBusType.NETWORK_BUS);
    }
}
