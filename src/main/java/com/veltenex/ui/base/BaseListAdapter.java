package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter over a ListDataSource whose items create, reuse and bind their own row views, as
 * SectionAdapter does for a Section. Rows may be of up to VIEW_TYPE_COUNT kinds.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    static final int VIEW_TYPE_COUNT = 16;

    protected final Context m_context;
    private boolean notifyOnChange = true;

    public BaseListAdapter(Context context) {
        m_context = context;
    }

    protected abstract ListDataSource getDataSource();

    /**
     * While off, notifyDataSetChanged tells the list nothing; the next call turns it on again, as
     * ArrayAdapter does.
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    @Override
    public void notifyDataSetChanged() {
        if (notifyOnChange) {
            super.notifyDataSetChanged();
        }
        notifyOnChange = true;
    }

    @Override
    public int getCount() {
        return getDataSource().getCount();
    }

    @Override
    public Object getItem(int position) {
        return getDataSource().getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return getDataSource().getItemIdAt(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionItem item = getDataSource().getItemAt(position);
        View view;
        if (convertView != null && item.isRightView(convertView)) {
            view = convertView;
            item.onReuse(view);
        } else {
            view = item.createUI(m_context);
        }
        item.onBindData(view);
        return view;
    }
}
