package com.veltenex.sender;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.imagecache.RequestToken;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.ChatSendQueue;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.UploadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends buddy chats (cmd 129 through ChatSendQueue): a new chat is addressed to the buddy, stored
 * in its session and queued until the server acks it; a resent one is only queued again. A
 * picture or voice note is queued once its files are on the file server. A chat whose send
 * content is not set sends its content.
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
			// a picture or voice note goes once its files are on the file server, as a post's do
			RequestToken.getInstance().uploadFiles(mediaFiles(chat), new UploadCallback(
					() -> discard(chat), () -> ChatSendQueue.getInstance().push(chat.getMsgid(), chat)));
		}
	}

	/** The files a chat names, by the name it gives them: a picture's thumb and picture, a voice note. */
	private static Map<String, String> mediaFiles(BBBuddyChat chat) {
		Map<String, String> files = new HashMap<String, String>();
		StringBuffer name = new StringBuffer();
		StringBuffer thumb = new StringBuffer();
		if ("img".equals(chat.getMetatag()) && ChatMessageCodec.extractMediaPaths(chat.getContent(), name, thumb)) {
			files.put(thumb.toString(), ImagePathResolver.getInstance().getThumbFile(thumb.toString()));
			files.put(name.toString(), ImagePathResolver.getInstance().getImageFile(name.toString()));
		} else if ("vn".equals(chat.getMetatag()) && ChatMessageCodec.extractVoiceName(chat.getContent(), name, thumb) != null) {
			files.put(name.toString(), ImagePathResolver.getInstance().getVoiceNoteFile(name.toString()));
		}
		return files;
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
