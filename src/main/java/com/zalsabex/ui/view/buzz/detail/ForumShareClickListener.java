package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.model.share.ForumShareInfo;
import com.zalsabex.update.AppUpdateManager;

/**
 * The shared forum thread opens at its post.
 */
final class ForumShareClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;
    final ForumShareInfo forum;

    ForumShareClickListener(BTBuzzDetailView view, ForumShareInfo forum) {
        this.view = view;
        this.forum = forum;
    }

    @Override
    public final void onClick(View v) {
        BarAPI.navigatePostView(v, forum.getBarId(), forum.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), forum.getPostId());
    }
}
