package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.R;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;

/**
 * The server answered the blacklist request: the commenter is blacklisted, or the user is told it failed.
 */
final class EventAckedListener extends MainThreadListener {
    final BTBuzzDetailView view;

    EventAckedListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        AckEvent ack = (AckEvent) event;
        if (ack == null || view.pendingIndex == -1 || view.infoHolder == null || !view.infoHolder.equals(ack.mRequestId)) {
            return;
        }
        if (ack.isSuccess()) {
            BuddyCache.getInstance().addToBlacklist(view.pendingIndex);
            ToastManager.showToastResource(R.string.hud_blacklist_updated);
            view.pendingIndex = -1;
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
