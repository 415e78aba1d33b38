/*
 * Hands the selected popup menu value, a boxed Integer, to the browser's onPopupMenuItemClicked.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.ui.control.MenuItemSelectionListener;

final class PopupMenuItemListener implements MenuItemSelectionListener {
    final BBImageBrowserView browserView;

    PopupMenuItemListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final void onMenuItemClick(Object menuType) {
        browserView.onPopupMenuItemClicked((Integer) menuType);
    }
}
