package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;

/**
 * Declines the request: it is dropped from the stored requests and their count, and the list is
 * rebuilt.
 */
final class DeclineClickListener implements View.OnClickListener {
    private final RecommendBuddyItem item;

    DeclineClickListener(RecommendBuddyItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int userId = item.requestInfo.getUserId();
        UserDatabaseManager.getInstance().sessionManager.resetByUserId(userId);
        UnreadCountManager.getInstance().clearSession("buddy_req" + userId);
        ChatSessionManager.getInstance().buddyInfoChanged().fire(userId);
    }
}
