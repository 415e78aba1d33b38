/*
 * Handles a tap on a comment. For another user's comment it fires the comment-click event with the
 * comment id and the vertical center of the text on screen; for the current user's own comment it
 * asks for confirmation before deleting.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class CommentCellClickListener implements View.OnClickListener
{
    final CommentCell cell;

    CommentCellClickListener(CommentCell cell)
    {
        this.cell = cell;
    }

    // Another user's comment posts its id and screen position; the own comment asks for deletion.
    @Override
    public void onClick(View v)
    {
        if (!MyInfoManager.getInstance().isCurrentUser(this.cell.m_data.getUserId()))
        {
            Rect rect = new Rect();
            cell.textView.getGlobalVisibleRect(rect);
            // centerY of the global visible rect gives the screen position of the visible part of
            // textView.
            Pair info = new Pair(this.cell.m_data.getCommentId(), rect.centerY());

            ChatBridge.getInstance().events.getCommentClickEvent().fire(info);
        }
        else
        {
            // One DeleteCommentCallback per cell, reused across prompts.
            if (this.cell.deleteCallback ==null)
                this.cell.deleteCallback = new DeleteCommentCallback(cell);

            ConfirmDialogPopup popup = new ConfirmDialogPopup(v.getContext(),
                    ResourceUtils.getString(R.string.text_confirm_delete_comment));


            popup.setCallback(this.cell.deleteCallback);

            popup.showAtCenter(v);
        }
    }
}
