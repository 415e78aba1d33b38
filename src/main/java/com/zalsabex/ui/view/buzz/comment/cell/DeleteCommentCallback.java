package com.zalsabex.ui.view.buzz.comment.cell;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Deletes the user's own comment once he confirms.
 */
final class DeleteCommentCallback implements ConfirmBoxCallback
{
    final CommentCell cell;

    DeleteCommentCallback(CommentCell cell)
    {
        this.cell = cell;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
    {
        if (!cancelled)
        {
            BBDailyCommentInfo comment = cell.m_data;
            DailyLifeManager.getInstance().deleteComment(comment.getItemInfo().getItemId(), comment.getCommentId());
        }
    }
}
