package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * The writer of the comment is blacklisted together with the users already blacklisted, once the
 * user confirms ("BAN_CLICK" with his id).
 */
final class BlacklistUsersConfirmCallback implements ConfirmBoxCallback {
    final CommentMenuHelper helper;

    BlacklistUsersConfirmCallback(CommentMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            EventBus2.getInstance().post("BAN_CLICK", new Event2(Integer.valueOf(helper.comment.getUserId())));
        }
    }
}
