/*
 * Handles clicks on the public account inline menu. It resolves the user id from the host's
 * current data and fires the open-chat event for command 1 or the open-profile event for command
 * 2.
 */
package com.zalsabex.ui.view.contact.cell;

import com.zalsabex.ui.view.contact.model.UserItem;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.menu.InlineMenuCallback;
import com.veltenex.util.Logger;

final class PublicAccountMenuCallback implements InlineMenuCallback {

    final PublicAccountCellHost host;

    PublicAccountMenuCallback(PublicAccountCellHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void onItemClick(Object args) {
        // args must be an Integer command id; a null value throws NullPointerException on
        // unboxing.
        int cmdId = (Integer) args;
        // The id comes from the host's data at click time, so it follows whatever item the host
        // holds now.
        int userId = ((UserItem) host.getData()).getUserInfo().getUserId();
        Logger.debug("clicked %d public account id %d", cmdId, userId);
        switch (cmdId) {
            case 1:
                ChatSessionManager.getInstance().openChatEvent().fire(userId);
                break;
            case 2:
                ChatSessionManager.getInstance().openProfileEvent().fire(userId);
                break;
            // Any other command id is only logged, and no event fires.
            default:
                Logger.error("Unexpected option %d code", cmdId);
                break;
        }
    }

}
