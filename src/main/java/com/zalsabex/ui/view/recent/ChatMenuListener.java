/*
 * Turns the Integer tag of the chosen add-menu entry into a screen: 0 opens chat creation, 1 opens
 * the QR code scanner and 2 opens the add-friend options. Any other tag is only logged.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;

final class ChatMenuListener implements MenuItemSelectionListener {
    final BTRecentChatView view;

    ChatMenuListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        // The item is cast and unboxed, so it must be a non-null Integer; the tags come from
        // AddMenuAction.
        switch ((Integer) item) {
            case 0:
                BTChatCreateActivity.startExcluding(view.getActivity(), Integer.valueOf(0));
                return;
            case 1:
                view.startActivity(BTBuddyQRCodeScanActivity.class);
                return;
            case 2:
                view.startActivity(BTBuddyNewOptionActivity.class);
                return;
            default:
                Logger.log("Invalid option - BTRecentChatView");
        }
    }
}
