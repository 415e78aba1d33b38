/*
 * Supplies the rows of CommentTextSection from its CommentCellList. Row i maps to model cell i+1
 * when a like summary occupies cell 0, so the summary never appears as a text row. The
 * hidden-count row is made to toggle the list.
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

final class CommentTextAdapter extends BaseAdapter
{
    final CommentTextSection panel;

    CommentTextAdapter(CommentTextSection panel)
    {
        this.panel = panel;
    }

    /**
     * Always null; refresh in CommentTextSection works through getCount and getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public int getCount() {
        return this.panel.model.getCount();
    }
    @Override
    public long getItemId(int i) {
        return ((BBDailyCommentInfo)getItem(i)).getCommentId();
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup)
    {
        SectionItem cell = this.panel.model.getCell(i + (this.panel.model.getLikeCount()>0?1:0));
        // A recycled view is kept only when it matches the cell's kind: a BTEmojiTextView for a
        // CommentCell, and any other view otherwise. On a mismatch, createUI builds a new view.
        View view = convertView;
        if (view == null) {
            view = cell.createUI(this.panel.textContainer.getContext());
        } else {
            if (view instanceof BTEmojiTextView) {
                if (!(cell instanceof CommentCell))
                    view = cell.createUI(this.panel.textContainer.getContext());
            } else {
                if (cell instanceof CommentCell)
                    view = cell.createUI(this.panel.textContainer.getContext());
            }

        }
        cell.onBindData(view);

        // Each bind attaches a fresh listener that points back to this adapter's panel.
        if (cell instanceof HiddenCountCell)
            view.setOnClickListener(new CommentTextToggleListener(this));

        return view;
    }


}
