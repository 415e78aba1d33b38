package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.session.ClipboardHelper;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.StringUtil;

/**
 * The menu of a comment on the user's post: 1004 copies its text, 1002 asks before deleting it.
 */
final class CommentMenuListener implements MenuItemSelectionListener {
    final CommentMenuHelper helper;

    CommentMenuListener(CommentMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        int id = ((Integer) object).intValue();
        if (id == 1004) {
            ClipboardHelper.getInstance().copyText(StringUtil.asString(helper.comment.getComment()));
        } else if (id == 1002) {
            CommentMenuHelper.confirmDeleteComment(helper);
        }
    }
}
