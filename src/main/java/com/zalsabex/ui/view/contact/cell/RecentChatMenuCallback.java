package com.zalsabex.ui.view.contact.cell;

import com.zalsabex.ui.view.contact.model.GroupItem;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.menu.InlineMenuCallback;
import com.veltenex.util.Logger;

/**
 * Inline menu of a group row: 1 opens the group's chat, 2 its information, each told with the
 * group id (a Long) on the group event and profile event.
 */
final class RecentChatMenuCallback implements InlineMenuCallback {

    final RecentChatCellHost host;

    RecentChatMenuCallback(RecentChatCellHost host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(Object args) {
        int cmdId = (Integer) args;
        Long groupId = Long.valueOf(((GroupItem) host.getData()).getGroup().getIdValue());
        switch (cmdId) {
            case 1:
                ChatSessionManager.getInstance().getGroupEvent().fire(groupId);
                break;
            case 2:
                ChatSessionManager.getInstance().getProfileEvent().fire(groupId);
                break;
            default:
                Logger.error("Unexpected option %d code", cmdId);
                break;
        }
    }
}
