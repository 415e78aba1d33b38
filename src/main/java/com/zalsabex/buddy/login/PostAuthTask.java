/*
 * Runs in the background after every login to clean up and resend outgoing messages. Chats the
 * store reports as pending are first deleted from ChatManager by message id and sender id. Then
 * buddy and discussion messages are resent, along with club messages where the region enables
 * clubs, and unread counts are reloaded.
 */
package com.zalsabex.buddy.login;

import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.UnreadCountManager;

import java.util.Iterator;

final class PostAuthTask implements Runnable {
    PostAuthTask() {
    }

    @Override
    public final void run() {
        ChatManager chatManager = ChatManager.getInstance();
        Iterator iterator = UserDatabaseManager.getStickerManager().getPendingChats().iterator();

        while(iterator.hasNext()) {
            BBBuddyChat chat = (BBBuddyChat)iterator.next();
            chatManager.deleteMsg(chat.getMsgid(), chat.getFromId());
        }

        ChatManager.getInstance().resendPendingMessages();
        DiscussionChatManager.getInstance().resendPendingMessages();
        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        // ALL is passed as the fallback region to lookupRegion, as in AuthSetupTask.
        String region = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "ALL");
        if (updateManager.isClubEnabled(region)) {
            BTClubChatManager.getInstance().retrySendingMessage();
        }

        UnreadCountManager.getInstance().reload();
    }
}
