/*
 * Menu callback that copies the text given at construction to the clipboard when the selected menu
 * item code is 1004. Any other code does nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.session.ClipboardHelper;
import com.veltenex.ui.control.MenuItemSelectionListener;

final class MenuItemClickListener implements MenuItemSelectionListener {
    final CommentInputController owner;
    /**
     * Holds the text captured when the menu was built; it is not read back from any view.
     */
    private String text;

    public MenuItemClickListener(CommentInputController commentInputController, String text) {
        this.owner = commentInputController;
        this.text = text;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        if (((Integer) object).intValue() == 1004) {
            ClipboardHelper.getInstance().copyText(this.text);
        }
    }
}
