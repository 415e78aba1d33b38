package com.zalsabex.buddy.login;

import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.payload.OnlineCountEvent;
import com.veltenex.p.buddy.BuddyCache;

/**
 * Runs in the background after a disconnect. It clears online status and posts buddy_online_list
 * only when there are buddies.
 */
final class OnlineListTask implements Runnable {
    final DisconnectHandler handler;

    OnlineListTask(DisconnectHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        BuddyCache.getInstance().resetOnlineStatus();
        int count = BuddyCache.getInstance().getBuddyCount();
        if (count != 0) {
            OnlineCountEvent event = new OnlineCountEvent(count);
            EventBus2.getInstance().post("buddy_online_list", event);
        }
    }
}
