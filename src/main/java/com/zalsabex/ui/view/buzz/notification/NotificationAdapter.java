package com.zalsabex.ui.view.buzz.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.ui.view.buzz.notification.cell.NotificationCell;

/**
 * The list's rows: the manager's cells, newest first.
 */
final class NotificationAdapter extends BaseAdapter {
    final NotificationListManager manager;

    NotificationAdapter(NotificationListManager manager) {
        this.manager = manager;
    }

    @Override
    public final int getCount() {
        return manager.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return manager.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return manager.items.get(position).getData().getNotificationId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NotificationCell cell = manager.items.get(position);
        View view = convertView != null && convertView.getTag() != null ? convertView : cell.createUI(parent.getContext());
        cell.onBindData(view);
        return view;
    }
}
