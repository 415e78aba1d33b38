package com.ixtefen.android.uikit.tab;

import android.view.View;

/**
 * A tap on a tab's header selects that tab.
 */
final class HeaderClickListener implements View.OnClickListener {
    final GTabView tabView;
    final int index;

    HeaderClickListener(GTabView tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        tabView.setSelectedIndex(index);
    }
}
