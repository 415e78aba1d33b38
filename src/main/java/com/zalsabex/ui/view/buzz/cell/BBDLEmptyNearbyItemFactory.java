/*
 * Supplies a static empty-state row for the nearby feed; it only names its layout, binds nothing,
 * and reports view type 0, the same as the friends empty row.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseListItem;

public final class BBDLEmptyNearbyItemFactory extends BBBaseListItem<Integer> {

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_empty_nearby;
    }

    @Override
    public boolean isRightView(View view) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void onBindData(View view) {}

}
