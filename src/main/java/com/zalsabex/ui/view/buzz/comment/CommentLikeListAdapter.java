/*
 * Feeds the like list view at most one row, the like summary at model cell 0, and creates and
 * binds a new view on each request.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;

import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.control.ViewProvider;

final class CommentLikeListAdapter implements ViewProvider
{
    final CommentLikeSection owner;

    CommentLikeListAdapter(CommentLikeSection owner) {this.owner = owner;}

    @Override
    public int getCount()
    {
        return owner.model.getLikeCount()>0?1:0;
    }

    @Override
    public View getView(int index)
    {
        SectionItem cell = this.owner.model.getCell(index);
        View view = cell.createUI(this.owner.likeListView.getContext());
        cell.onBindData(view);
        return view;
    }
}
