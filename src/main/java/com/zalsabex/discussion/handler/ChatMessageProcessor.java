/*
 * Handles sub-command 8, an incoming discussion chat message. The packet is decoded and checked
 * against the discussion's ChatSession for a duplicate. It is then merged with any stored chat
 * through DiscussionChatManager.applyChatInfo and added to the session; when it is at least as
 * late as the discussion's last chat, it is also pushed into the recent-chat list. Each of the
 * three exits after the duplicate check calls markRead, so the message id is dropped from
 * DiscussionManager.
 */
package com.zalsabex.discussion.handler;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.Logger;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.chat.AccountParser;
import com.veltenex.session.RecentChatManager;
import com.sellevel.discussion.S2C.ChatInfo;

public final class ChatMessageProcessor extends BaseDiscussionProcessor {

	@Override
	public final int getCommand() {
		return 8;
	}

	/**
	 * Removes the message id from DiscussionManager for this discussion; a message without an id
	 * is skipped, since there is nothing to remove.
	 */
	private static void markRead(final ChatInfo chat) {
		if (chat.MsgId != null) {
            DiscussionManager.getInstance().removeMessageId(
                    chat.DiscussionId, chat.MsgId);
        }
	}

	@Override
    @SuppressWarnings("unchecked")
	public final void handlePacket(byte[] pb, int off, int len) {
        final ChatInfo info = AccountParser.wire.parseFrom(pb, off, len, ChatInfo.class);
        Logger.debug("discussion chat msgId="+(info.MsgId)+", ts="+(info.TimeStamp)+", did="+(info.DiscussionId)+", userId="+(info.UserId));
        
        ChatSession discussionSession = AvatarUrls.getInstance().getDiscussionCache(info.DiscussionId);

        // A message already in the session is dropped as a duplicate, unless its stored copy
        // reports isReceiveIdOnly, which lets the steps below fill it in.
        if (discussionSession.contains(info.MsgId)) {
            BBDiscussionChat cc = UserDatabaseManager.getBuddyManager().findByMsgId(info.MsgId);
            if (!cc.isReceiveIdOnly()) {
                //检查ID是否已经包含在某个会话的ID集合里
                Logger.warn("A duplicate message found, msgId=" + (info.MsgId));
                markRead(info);
                return;
            }
        }
        DiscussionChatManager.getInstance();
        boolean pending = false;
        BBDiscussionChat thisChat = UserDatabaseManager.getBuddyManager().findByMsgId(info.MsgId);
        // A stored chat in state -1 marks the message as pending; any other state, or no stored
        // chat at all, leaves pending false.
        if(thisChat != null && thisChat.getState() == -1) {
            pending = true;
        }
        BBDiscussionChat chat = DiscussionChatManager.applyChatInfo(info, thisChat);
        if (pending && chat!=null) {
            String discussion_id = AvatarUrls.discussionKey(info.DiscussionId);
            // For a pending message the unread count is raised only when its discussion key is not
            // the active one, and then grp_msg_arrival is posted with a null event.
            if(!AvatarUrls.getInstance().isActiveKey(discussion_id)) {
                AvatarUrls.getInstance().getCacheByKey(discussion_id).increaseUnread();
                EventBus2.getInstance().post("grp_msg_arrival", (Event2) null);
            }
        }
        if (chat == null) {
            markRead(info);
            return;
        }
        DiscussionChatItem chatItem = new DiscussionChatItem(chat);
        discussionSession.addChat(chatItem);
        BBDiscussionChat session =UserDatabaseManager.getBuddyManager().getLastChat(
                chat.getDiscussionid());
        
        // The recent entry is updated only when this chat's display order is at least that of the
        // discussion's last chat; for example, order 5 against a last chat at 7 leaves the entry
        // as it is.
        if (chat.getDisplayOrder() >= session.getDisplayOrder()){
            RecentChatManager.getInstance().updateDiscussionRecent(chatItem.getId(), chatItem, true);
        }
        markRead(info);
	}

}
