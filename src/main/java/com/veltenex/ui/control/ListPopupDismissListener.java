/*
 * Runs when the popup window is dismissed and drops the ListPopup's references to its window,
 * adapter and list view.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.DismissCallback;

final class ListPopupDismissListener implements DismissCallback {
    final ListPopup popup;

    ListPopupDismissListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismissed() {
        this.popup.popup = null;
        this.popup.adapter = null;
        this.popup.listView = null;
    }
}
