package com.veltenex.sender;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.ChatSendQueue;

/**
 * Sends buddy chats (cmd 129 through ChatSendQueue): a new chat is addressed to the buddy, stored
 * in its session and queued until the server acks it; a resent one is only queued again. A chat
 * whose send content is not set sends its content.
 */
public final class ChatSender {

	private static final ChatSender instance = new ChatSender();

	public static ChatSender getInstance() {
		return instance;
	}

	private ChatSender() {
	}

	public void sendChat(int userId, BBBuddyChat chat) {
		sendChat(true, userId, chat, false);
	}

	public void send(int userId, BBBuddyChat chat) {
		sendChat(true, userId, chat, false);
	}

	public void sendMessage(int userId, BBBuddyChat chat) {
		sendChat(true, userId, chat, true);
	}

	/**
	 * A chat not sent now (immediate false) is stored in state 0, so that the next
	 * resendPendingMessages sends it.
	 */
	public void sendChat(boolean immediate, int userId, BBBuddyChat chat, boolean resend) {
		chat.setUserInfo(AvatarManager.getInstance().getUserInfo(userId));
		if (chat.getSendContent() == null) {
			chat.setSendContent(chat.getContent());
		}
		if (!resend) {
			ChatManager.getInstance().handleChat(userId, chat);
		}
		if (immediate) {
			ChatSendQueue.getInstance().push(chat.getMsgid(), chat);
		}
	}

	public void sendImageChat(boolean immediate, int userId, BBBuddyChat chat, boolean resend) {
		sendChat(true, userId, chat, resend);
	}

	public void sendForumShareChat(int userId, BBBuddyChat chat, boolean resend) {
		sendChat(true, userId, chat, resend);
	}

	public void sendGameImage(int userId, BBBuddyChat chat, String thumbUrl, String imageUrl, boolean resend) {
		sendChat(true, userId, chat, resend);
	}

	public void sendGameFormatted(int userId, BBBuddyChat chat, String thumbUrl, boolean resend) {
		sendChat(true, userId, chat, resend);
	}

	/** The chat could not be sent in time: it is stored as failed (state 3) and shown so. */
	public void discard(BBBuddyChat chat) {
		chat.setState(3);
		UserDatabaseManager.getStickerManager().update(chat);
		EventBus2.getInstance().post("chat_server_ack", new Event2(chat));
	}
}
