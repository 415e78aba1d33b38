package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A reminder row above the chats, shown from its layout. */
public abstract class RecentCell extends RecentCellFactory {

    public static final int VIEW_TYPE = 3;

    protected abstract int _getViewResId();

    @Override
    public View createUI(Context context) {
        View view = LayoutInflater.from(context).inflate(_getViewResId(), null);
        view.setTag(getClass());
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return view.getTag() == getClass();
    }

    @Override
    public void onBindData(View view) {
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }
}
