package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Blacklists the writer of the comment once the user confirms ("BAN_CLICK" with his id).
 */
final class BlacklistUserConfirmCallback implements ConfirmBoxCallback {
    final CommentMenuHelper helper;

    BlacklistUserConfirmCallback(CommentMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            EventBus2.getInstance().post("BAN_CLICK", new Event2(Integer.valueOf(helper.comment.getUserId())));
        }
    }
}
