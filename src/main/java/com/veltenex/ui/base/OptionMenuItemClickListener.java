package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;

final class OptionMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BBBaseOptionMenuView menuView;

    OptionMenuItemClickListener(BBBaseOptionMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuView.menuItems.get(position).run();
    }
}
