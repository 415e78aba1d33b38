/*
 * Adapts a list of list items, each of which creates and binds its own row view. BTHiveView fills
 * items and notifies.
 */
package com.zalsabex.ui.view.hive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.ui.base.BBBaseListItem;

import java.util.ArrayList;
import java.util.List;

final class HiveAdapter extends BaseAdapter {

    List<BBBaseListItem> items = new ArrayList<BBBaseListItem>();

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BBBaseListItem host = items.get(position);
        View view = convertView;
        // A recycled view is reused only for the same view type, so each item's getItemViewType
        // must return 0 or 1 to match the two types declared below.
        if (view == null) {
            view = host.createUI(parent.getContext());
        }
        host.onBindData(view);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int itemIndex) {
        BBBaseListItem host = items.get(itemIndex);
        return host.getItemViewType();
    }
}
