/*
 * Supplies the empty-state list row for the friends feed: it inflates the empty layout, wires the
 * add-friends button, and binds no data because the row shows nothing item-specific.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseListItem;

public final class BBDLEmptyFriendsItemFactory extends BBBaseListItem<Integer> {

    Context context;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_empty;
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

    @Override
    public View createUI(Context context) {
        // Kept so AddFriendsClickListener, which receives this factory, can reach the context that
        // built the row.
        this.context = context;
        View v = super.createUI(context);
        v.findViewById(R.id.btn_add_friends).setOnClickListener(new AddFriendsClickListener(this));
        return v;
    }

}
