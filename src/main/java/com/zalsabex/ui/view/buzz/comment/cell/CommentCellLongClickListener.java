/*
 * Consumes a long press on a comment and fires the comment long-click event with a code and a
 * payload chosen by the owner of the commented item.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.util.StringUtil;

final class CommentCellLongClickListener implements View.OnLongClickListener
{
    final CommentCell cell;

    CommentCellLongClickListener(CommentCell cell) {
        this.cell = cell;
    }

    @Override
    public boolean onLongClick(View v) {
        String content = StringUtil.asString(this.cell.m_data.getComment());

        // Item owners other than AppConfig.counter get code 1004 with the comment text; a match
        // gets code 1005 with the whole comment.
        if (this.cell.m_data.getItemInfo().getUserId()!= AppConfig.counter.intValue())
            ChatBridge.getInstance().events.getCommentLongClickEvent().fire(new Pair(Integer.valueOf(1004), content));
        else
            ChatBridge.getInstance().events.getCommentLongClickEvent().fire(new Pair(Integer.valueOf(1005), this.cell.m_data));

        // Returning true marks the long press as handled, so no click follows.
        return true;
    }
}
