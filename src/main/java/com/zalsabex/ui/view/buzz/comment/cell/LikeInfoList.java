package com.zalsabex.ui.view.buzz.comment.cell;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;

import java.util.List;

/**
 * The ratings of a post, shown together in one cell.
 */
public final class LikeInfoList
{
    final List<BBDailyCommentInfo> likes;

    public LikeInfoList(List<BBDailyCommentInfo> likes)
    {
        this.likes = likes;
    }
}
