package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

/**
 * The commenter's name in a right-to-left comment opens his Buzz timeline.
 */
final class RtlUserLinkListener implements View.OnClickListener
{
    final CommentCell cell;
    final int userId;

    RtlUserLinkListener(CommentCell cell, int userId)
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
