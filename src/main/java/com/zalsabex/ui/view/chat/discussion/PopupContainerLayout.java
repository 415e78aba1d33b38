/*
 * Root layout of the popup that ties event subscriptions to window attachment. Attaching registers
 * the popup's chat session listener and its user info listener, and detaching removes both.
 * Location and user info answers therefore reach the popup only while it is on screen.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.widget.LinearLayout;

import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.session.chat.ChatSessionManager;

/**
 * Registers the popup's listeners while attached to a window.
 */
final class PopupContainerLayout extends LinearLayout {
    final OnlineMembersPopup owner;

    public PopupContainerLayout(OnlineMembersPopup owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ChatSessionManager.getInstance().getCallbacks().addListener(owner.busListener);
        EventBus2.subscribe("user_info_list", owner.networkListener, EventBusType.NETWORK_BUS);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each registration made on attach is undone here, so the popup's listeners are not left
        // registered after it is detached.
        ChatSessionManager.getInstance().getCallbacks().removeListener(owner.busListener);
        EventBus2.unsubscribe("user_info_list", owner.networkListener, EventBusType.NETWORK_BUS);
    }
}
