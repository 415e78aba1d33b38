/*
 * Supplies the text rows of CommentLikeSection from the shared CommentCellList. Row i maps to
 * model cell i+1 when a like summary occupies cell 0, and the hidden-count row is wired to toggle
 * the list.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.ui.view.buzz.comment.cell.CommentCell;
import com.zalsabex.ui.view.buzz.comment.cell.HiddenCountCell;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.control.BTEmojiTextView;

final class CommentLikeAdapter extends BaseAdapter
{
    final CommentLikeSection owner;

    CommentLikeAdapter(CommentLikeSection owner)
    {
        this.owner = owner;
    }

    /**
     * Always null; the section's refresh works through getCount and getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public int getCount() {
        return this.owner.model.getCount();
    }
    @Override
    public long getItemId(int i) {
        return ((BBDailyCommentInfo)getItem(i)).getCommentId();
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup)
    {
        SectionItem cell = this.owner.model.getCell(i + (this.owner.model.getLikeCount()>0?1:0));
        // A recycled view is reused only when its kind matches the cell: a BTEmojiTextView for a
        // CommentCell, and any other view for any other cell. On a mismatch, createUI builds a new
        // view.
        View view = convertView;
        if (view == null) {
            view = cell.createUI(this.owner.textContainer.getContext());
        } else {
            if (view instanceof BTEmojiTextView) {
                if (!(cell instanceof CommentCell))
                    view = cell.createUI(this.owner.textContainer.getContext());
            } else {
                if (cell instanceof CommentCell)
                    view = cell.createUI(this.owner.textContainer.getContext());
            }

        }
        cell.onBindData(view);

        // A new toggle listener is attached each time the hidden-count row is bound.
        if (cell instanceof HiddenCountCell)
            view.setOnClickListener(new CommentLikeToggleListener(this));

        return view;
    }
}
