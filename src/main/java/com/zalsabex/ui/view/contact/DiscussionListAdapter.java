/*
 * Supplies the list view's rows straight from the owner's cellList, reading it on every call. The
 * owner must therefore refill that list before it calls notifyDataSetChanged. Each cell builds or
 * recycles its own row view.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.ui.view.contact.cell.ContactCell;

public final class DiscussionListAdapter extends BaseAdapter {
    final DiscussionListView owner;

    public DiscussionListAdapter(DiscussionListView discussionListView) {
        this.owner = discussionListView;
    }

    @Override
    public final Object getItem(int i) {
        return this.getCell(i);
    }

    @Override
    public final int getCount() {
        return this.owner.cellList.size();
    }

    private ContactCell getCell(int i) {
        return this.owner.cellList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an id can point to a different discussion after a
        // reload.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ContactCell gCell = getCell(i);
        if (view == null) {
            view = gCell.createUI(this.owner.getContext());
        } else if (!gCell.isRightView(view)) {
            view = gCell.createUI(this.owner.getContext());
        } else {
            gCell.onReuse(view);
        }

        // Binding runs on all three paths, after the view is created or reused.
        gCell.onBindData(view);

        return view;
    }
}
