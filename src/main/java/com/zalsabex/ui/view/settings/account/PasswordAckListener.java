package com.zalsabex.ui.view.settings.account;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;

/**
 * Hands the request acks ("event_acked") to the link-password screen.
 */
final class PasswordAckListener extends MainThreadListener {
    final BTLinkPasswordActivity activity;

    PasswordAckListener(BTLinkPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof AckEvent) {
            activity.onAck((AckEvent) event);
        }
    }
}
