package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.model.MediaRecord;
import com.veltenex.orm.main.UserDatabaseManager;

import com.veltenex.util.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the chat with one user: read from the database on first use, then kept in
 * memory in arrival order. Every change is stored at once.
 */
final class ChatSession {

	private final int userId;
	private List<ChatItem> messages;

	ChatSession(int userId) {
		this.userId = userId;
	}

	private List<ChatItem> load() {
		if (messages == null) {
			messages = new ArrayList<ChatItem>();
			List<BBBuddyChat> chats = UserDatabaseManager.getStickerManager().getChatList(userId);
			if (chats != null) {
				for (BBBuddyChat chat : chats) {
					messages.add(new ChatItem(chat));
				}
			}
		}
		return messages;
	}

	private int indexOf(long msgId) {
		List<ChatItem> list = load();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).chat.getMsgid() == msgId) {
				return i;
			}
		}
		return -1;
	}

	/** Stores a chat not yet held as one of this user's; false for a message id already held. */
	synchronized boolean addChat(BBBuddyChat chat) {
		if (indexOf(chat.getMsgid()) >= 0) {
			return false;
		}
		if (chat.getUserInfo() == null) {
			chat.setUserInfo(AvatarManager.getInstance().getUserInfo(userId));
		}
		UserDatabaseManager.getStickerManager().save(chat);
		load().add(new ChatItem(chat));
		return true;
	}

	synchronized boolean loadHistory(long msgId) {
		return indexOf(msgId) >= 0;
	}

	synchronized List<ChatItem> getMessages() {
		return new ArrayList<ChatItem>(load());
	}

	synchronized void removeMessage(long msgId) {
		int index = indexOf(msgId);
		if (index >= 0) {
			messages.remove(index);
		}
		try {
			UserDatabaseManager.getStickerManager().getDao().deleteById(msgId);
		} catch (SQLException e) {
			Logger.exception(e);
		}
	}

	synchronized void deleteAllChats(int userId) {
		UserDatabaseManager.getStickerManager().deleteChatsByUserId(userId);
		messages = new ArrayList<ChatItem>();
	}

	synchronized void clearMessages() {
		messages = null;
	}

	/** The images of this chat, whisper images left out, oldest first. */
	synchronized List<MediaRecord> getImageItems() {
		List<MediaRecord> images = new ArrayList<MediaRecord>();
		for (ChatItem item : load()) {
			BBBuddyChat chat = item.chat;
			if (chat.getMetatag() != null && chat.getMetatag().startsWith("img") && !chat.isWhisperType()) {
				StringBuffer path = new StringBuffer();
				StringBuffer thumb = new StringBuffer();
				if (ChatMessageCodec.extractMediaPaths(chat.getContent(), path, thumb)) {
					MediaRecord record = new MediaRecord();
					record.setImageId(path.toString());
					record.setThumbId(thumb.toString());
					record.setCreateTime(chat.getTimestamp());
					record.setMetaTag(chat.getMetatag());
					images.add(record);
				}
			}
		}
		return images;
	}

	String getUserDisplayName() {
		return AvatarManager.getInstance().getUserInfo(userId).getDisplayName();
	}
}
