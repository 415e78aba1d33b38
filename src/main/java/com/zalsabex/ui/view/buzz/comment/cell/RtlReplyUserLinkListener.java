package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

/**
 * The name of the user a right-to-left comment replies to opens his Buzz timeline.
 */
final class RtlReplyUserLinkListener implements View.OnClickListener
{
    final CommentCell cell;
    final int userId;

    RtlReplyUserLinkListener(CommentCell cell, int userId)
    {
        this.cell = cell;
        this.userId = userId;
    }

    @Override
    public void onClick(View v)
    {
        ChatBridge.getInstance().avatarClickEvent().fire(Integer.valueOf(userId));
    }
}
