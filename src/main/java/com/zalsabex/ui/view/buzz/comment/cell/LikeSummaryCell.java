package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.base.BBBaseListItem;

/**
 * The cell of a post's ratings: the grid of the raters with their ratings.
 */
public final class LikeSummaryCell extends BBBaseListItem<LikeInfoList>
{
    @Override
    protected final int _getViewResId()
    {
        return 0;
    }

    @Override
    public final View createUI(Context context)
    {
        return new BBLikeCellListView(context);
    }

    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof BBLikeCellListView;
    }

    @Override
    public final void onBindData(View view)
    {
        BBLikeCellListView grid = (BBLikeCellListView) view;
        grid.setDataList(m_data.likes);
        grid.layoutCells();
    }
}
