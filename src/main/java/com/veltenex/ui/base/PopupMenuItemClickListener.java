/*
 * Forwards a selected popup menu entry to the host view's onPopupMenuItemClicked as an int id.
 */
package com.veltenex.ui.base;

import com.veltenex.ui.control.MenuItemSelectionListener;

final class PopupMenuItemClickListener implements MenuItemSelectionListener {
    final BBBaseCloseActionViewWithPopupMenu menu;

    PopupMenuItemClickListener(BBBaseCloseActionViewWithPopupMenu host) {
        this.menu = host;
    }
    @Override
    public final void onMenuItemClick(Object object) {
        // The object must be an Integer. Another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int id = (Integer) object;
        menu.onPopupMenuItemClicked(id);
    }
}
