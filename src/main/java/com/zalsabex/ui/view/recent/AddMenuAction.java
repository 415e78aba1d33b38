/*
 * Supplies the plus button in the recent-chats action bar. Tapping it opens a dropdown popup with
 * three entries, and each entry carries an Integer tag that ChatMenuListener turns into a screen
 * to open.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.PopupMenu;

final class AddMenuAction extends BadgeItem {
    final BTRecentChatView view;

    AddMenuAction(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.add_circle_btn;
    }

    @Override
    public final void doAction(View anchor) {
        PopupMenu popupMenu = new PopupMenu(view.getContext());
        // The listener is kept on the view's menuListener field, replacing the one from any
        // earlier tap.
        view.menuListener = new ChatMenuListener(view);
        popupMenu.setCallback(view.menuListener);
        // The tags are 0 for new chat, 2 for add friends and 1 for QR code, so screen order and
        // tag value differ; they must stay in step with the cases in ChatMenuListener.
        popupMenu.addItemWithIcon(R.string.popover_new_chat, R.drawable.new_chat_icon_white, Integer.valueOf(0));
        popupMenu.addItemWithIcon(R.string.title_add_friends, R.drawable.icon_menu_add_friends, Integer.valueOf(2));
        popupMenu.addItemWithIcon(R.string.option_qr_code, R.drawable.qr_code_icon_white, Integer.valueOf(1));
        popupMenu.setNarrowWidth(210);
        popupMenu.buildDropdownLayout();
        popupMenu.showWithGravity(anchor);
    }
}
