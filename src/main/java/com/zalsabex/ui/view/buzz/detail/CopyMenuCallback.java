package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.session.ClipboardHelper;
import com.veltenex.ui.control.MenuItemSelectionListener;

/**
 * The copy menu: 1004 copies the text it was opened for.
 */
final class CopyMenuCallback implements MenuItemSelectionListener {
    final BTBuzzDetailView view;
    final String text;

    CopyMenuCallback(BTBuzzDetailView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        if (((Integer) item).intValue() == 1004) {
            ClipboardHelper.getInstance().copyText(text);
        }
    }
}
