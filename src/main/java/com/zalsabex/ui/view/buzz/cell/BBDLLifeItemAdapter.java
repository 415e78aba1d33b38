/*
 * Adapter that creates and binds the view for daily-life items of view type 9, and skips rebinding
 * when the view already shows the same item.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class BBDLLifeItemAdapter extends BBDLItemFactory {

    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public final long getStableId() {
        return this.m_data.getItemId();
    }

    @Override
    public View createUI(Context context) {
        // The view is built directly, so this method does not use the layout id from
        // _getViewResId.
        return new BBDLLifeItemView(context, this.getItemViewType());
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View item) {
        BBDLLifeItemView view = (BBDLLifeItemView)item;

        // Rebinds only when a refresh was requested or the recycled view holds another item;
        // setData must come before bind, and the flag is cleared afterwards.
        if (this.needsRefresh || view.getViewId() != this.m_data.getItemId()) {
            view.setData(this.m_data);
            view.bind();
            view.setFromSource(fromSource);
            this.needsRefresh = false;
        }
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBDLLifeItemView;
    }

}
