package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;

/**
 * One cell per rater of the grid's ratings, showing his avatar and his rating.
 */
final class DefaultCellProvider implements CellProvider
{
    final BBLikeCellListView listView;

    DefaultCellProvider(BBLikeCellListView listView)
    {
        this.listView = listView;
    }

    @Override
    public int getCount()
    {
        return listView.comments == null ? 0 : listView.comments.size();
    }

    @Override
    public View getView(int index)
    {
        BBDailyCommentInfo comment = listView.comments.get(index);
        return BBLikeCellListView.createLikeImageView(listView, BBLikeCellListView.parseLikeLevel(comment), comment.getUserId());
    }
}
