/*
 * Builds text chat messages for users who are not buddies and keeps them as non-buddy message
 * records in the daily notification store. sendMessage saves a chat addressed to the user and then
 * hands it to the network layer. sendMessageFromUser only saves a chat marked as coming from that
 * user. getChats reads a user's stored messages back.
 */
package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NonBuddyChatManager
{
    private static NonBuddyChatManager instance;
    
    private static Map<Long, BBNonBuddyChatMsgInfo> nonBuddyChats;
    
    private NonBuddyChatManager()
    {
        NonBuddyChatManager.nonBuddyChats = new HashMap<Long, BBNonBuddyChatMsgInfo>();
    }
    
    public static NonBuddyChatManager getInstance()
    {
        if (NonBuddyChatManager.instance == null)
        {
            NonBuddyChatManager.instance = new NonBuddyChatManager();
        }
        return NonBuddyChatManager.instance;
    }
    
    public final void sendMessage(final int toId, final String message)
    {
        // Each message gets a fresh id from IdGenerator, which is logged and passed to the codec.
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.debug("send message:%s", new Object[] { msgId.toString() });
        final BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, message);
        chat.setUserInfo(AvatarManager.getInstance().getUserInfo(toId));
        this.saveChat(chat);
        // Saved before the send call, so the stored copy exists whatever the send does.
        ProtocolRequests.getInstance().sendChatMessage(chat);
    }
    
    public final void sendMessageFromUser(final int toId, final String message)
    {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.debug("send message:%s", new Object[] { msgId.toString() });
        final BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, message);
        // The from id is set to the target, so the message is stored as if received from that
        // user.
        chat.setFromId(toId);
        chat.setUserInfo(AvatarManager.getInstance().getUserInfo(toId));
        this.saveChat(chat);
    }
    
    /**
     * Copies each message field into a new record tagged for non-buddy messages and saves that
     * record, not the chat itself.
     */
    public final void saveChat(final BBBuddyChat chat)
    {
        final BBNonBuddyChatMsgInfo info = new BBNonBuddyChatMsgInfo();
        info.setContent(chat.getContent());
        info.setFromId(chat.getFromId());
        info.setMetatag(chat.getMetatag());
        info.setMsgid(chat.getMsgid());
        info.setTag(chat.getTag());
        info.setTimestamp(chat.getTimestamp());
        info.setSubMetaTag(chat.getSubMetaTag());
        info.setUserInfo(chat.getUserInfo());
        info.setSendContent(chat.getSendContent());
        info.setUsage(BBNonBuddyChatMsgInfo.USAGE_NON_BUDDY_MESSAGES);
        UserDatabaseManager.getInstance().dailyNotificationManager.save(info);
    }
    
    public static List<BBNonBuddyChatMsgInfo> getChats(final int toId)
    {
        return UserDatabaseManager.getInstance().dailyNotificationManager.getMessages(toId, 3L);
    }
}
