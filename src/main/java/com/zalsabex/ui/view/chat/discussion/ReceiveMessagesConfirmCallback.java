/*
 * Handles the confirm box opened by ShowReceiveMessagesDialogClick, passing that listener's config
 * view to BTDiscussionConfigView.quitDiscussion once confirmed.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ReceiveMessagesConfirmCallback
        implements ConfirmBoxCallback
{
    /**
     * Used only to reach configView; the listener creates and holds this callback, so each
     * references the other.
     */
    final ShowReceiveMessagesDialogClick clickListener;

    ReceiveMessagesConfirmCallback(ShowReceiveMessagesDialogClick listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        // Only a confirm stops receiving messages; cancelling leaves the setting unchanged.
        if (!cancelled) {
            BTDiscussionConfigView.quitDiscussion(clickListener.configView);
        }
    }
}
