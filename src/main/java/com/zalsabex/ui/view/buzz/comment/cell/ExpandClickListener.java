package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

/**
 * The arrow under an expanded like grid folds it back to two rows.
 */
final class ExpandClickListener implements View.OnClickListener
{
    final BBLikeCellListView listView;

    ExpandClickListener(BBLikeCellListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onClick(View v)
    {
        listView.layoutCells();
    }
}
