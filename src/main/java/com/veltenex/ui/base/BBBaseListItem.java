package com.veltenex.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.R;

/**
 * A row of a Section that holds its data and builds its view from _getViewResId. A view it built
 * is reused only for an item of the same class.
 */
public abstract class BBBaseListItem<T> implements SectionItem {

    public T m_data;

    public T getData() {
        return m_data;
    }

    public void setData(T data) {
        m_data = data;
    }

    protected abstract int _getViewResId();

    @Override
    public View createUI(Context context) {
        View view = LayoutInflater.from(context).inflate(_getViewResId(), null);
        view.setTag(R.id.ui_list_item_class, getClass());
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return view.getTag(R.id.ui_list_item_class) == getClass();
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Called when the row's view is to show this item again as it was.
     */
    public void onRestore() {
    }
}
