/*
 * Cell host for a static row inflated from the no-result layout; there is no data to show, so
 * onBindData does nothing.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

public final class NoResultCellHost extends ContactCell {

    @Override
    public final boolean isRightView(View convertView) {
        return convertView instanceof NoResultCellView;
    }

    @Override
    public final View createUI(Context context) {
        return new NoResultCellView(this, context);
    }

    @Override
    public final int getItemViewType() {
        return 6;
    }

    @Override
    public final void onBindData(View convertView) {
        
    }
}
