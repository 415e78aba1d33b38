package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.BuddyManager;

/**
 * Sends the recommended user a friend request with the source he was recommended from.
 */
final class AddClickListener implements View.OnClickListener {
    private final RecommendBuddyItem item;

    AddClickListener(RecommendBuddyItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        boolean sent = BuddyManager.addBuddyRequest(item.requestInfo.getUserId(), "", item.requestInfo.getSource(), false);
        ToastManager.showToastResource(sent ? R.string.label_request_sent : R.string.label_request_not_sent);
    }
}
