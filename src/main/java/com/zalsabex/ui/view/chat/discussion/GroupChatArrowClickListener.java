/*
 * Handles clicks on the group chat arrow by turning the action bar arrow 180 degrees and opening
 * the session helper anchored at the clicked view.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

/**
 * Shows the online members popup when clicked.
 */
final class GroupChatArrowClickListener implements View.OnClickListener {
    final BTGroupChatView groupChatView;

    GroupChatArrowClickListener(BTGroupChatView groupChatView) {
        this.groupChatView = groupChatView;
    }

    @Override
    public final void onClick(View v) {
        // With no session helper the whole click is ignored, so the arrow does not turn either.
        if (groupChatView.sessionHelper != null) {
            groupChatView.m_actionBar.rotateArrow(180f);
            groupChatView.sessionHelper.show(v);
        }
    }
}
