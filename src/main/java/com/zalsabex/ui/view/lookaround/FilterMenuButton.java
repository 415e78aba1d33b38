/*
 * Badge item that draws the menu icon. A tap calls BTLookAroundView.showModeMenu with the owning
 * view and the tapped control.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Menu button that passes the clicked view to access$2900.
 */
final class FilterMenuButton extends BadgeItem
{
    final BTLookAroundView view;
    
    FilterMenuButton(final BTLookAroundView view) {
        this.view = view;
    }
    
    @Override
    public final void doAction(final View view) {
        BTLookAroundView.showModeMenu(this.view, view);
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.icon_menu;
    }
}
