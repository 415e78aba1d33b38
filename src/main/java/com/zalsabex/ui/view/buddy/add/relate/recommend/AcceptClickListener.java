package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.chat.ChatSessionManager;

/**
 * Accepts the friend request (cmd 102) with the source it came from; the screen waits for the
 * buddy list to change.
 */
final class AcceptClickListener implements View.OnClickListener {
    private final RecommendBuddyItem item;

    AcceptClickListener(RecommendBuddyItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int userId = item.requestInfo.getUserId();
        if (BuddyManager.getInstance().acceptInvitation(userId, false, -1, new RequestId())) {
            ChatSessionManager.getInstance().acceptRequestStarted().fire(userId);
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
