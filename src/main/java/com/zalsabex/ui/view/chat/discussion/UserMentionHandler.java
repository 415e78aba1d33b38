package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.session.AvatarManager;

/**
 * A long press on a member's avatar in this group's messages mentions the member.
 */
final class UserMentionHandler implements com.veltenex.event.ActionHandler {
    final BTGroupChatView chatView;

    UserMentionHandler(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data instanceof Integer) {
            chatView.insertMention(AvatarManager.getInstance().getUserInfo((Integer) data));
        }
    }
}
