/*
 * Action bar badge that shows the menu icon. Tapping it calls the host view's showPopupMenu with
 * the host's context and the tapped view.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.ui.control.BadgeItem;

final class PopupMenuAction extends BadgeItem {
    final BBBaseCloseActionViewWithPopupMenu menu;
    
    PopupMenuAction(BBBaseCloseActionViewWithPopupMenu baseView) {
        this.menu = baseView;
    }

    @Override
    public final int getDrawable() {
        return DrawableResourceIds.icon_menu;
    }

    @Override
    public final void doAction(View v) {
        menu.showPopupMenu(menu.getContext(), v);                
    }
}
