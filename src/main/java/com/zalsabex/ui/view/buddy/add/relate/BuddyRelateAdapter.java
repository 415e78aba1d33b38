package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Reads the manager's items live, so every change to items must be followed by
 * notifyDataSetChanged.
 */
final class BuddyRelateAdapter extends BaseAdapter
{
    final BuddyRelateListManager manager;

    BuddyRelateAdapter(BuddyRelateListManager manager)
    {
        this.manager = manager;
    }

    public final int getCount()
    {
        return this.manager.items.size();
    }

    public final Object getItem(int position)
    {
        return this.manager.items.get(position);
    }

    public final long getItemId(int position)
    {
        // Every row reports id 0.
        return 0L;
    }

    public final int getItemViewType(int position)
    {
        BuddyRelateItem view = this.manager.items.get(position);
        return view.getViewType();
    }

    public final int getViewTypeCount()
    {
        // Every getViewType() value returned by an item must be 0 or 1, or ListView fails when
        // recycling views.
        return 2;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        BuddyRelateItem view = this.manager.items.get(position);
        if (convertView == null)
            convertView = view.createView(this.manager.host.getInflater(), this.manager.host.getActivity());

        this.manager.items.get(position).bindView(convertView);

        return convertView;
    }
}
