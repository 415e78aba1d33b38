package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.orm.main.UserDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/** Chats held back to be stored together: flush writes them to the database. */
final class ChatStore {

	private final List<StoreEntry> entries = new ArrayList<StoreEntry>();

	synchronized boolean add(BBBuddyChat chat) {
		for (StoreEntry e : entries) {
			if (e.chat.getMsgid().equals(chat.getMsgid())) {
				return false;
			}
		}
		return entries.add(new StoreEntry(chat));
	}

	synchronized int getCount(int userId) {
		int count = 0;
		for (StoreEntry e : entries) {
			if (e.userId == userId) {
				count++;
			}
		}
		return count;
	}

	synchronized List<StoreEntry> getAll() {
		return new ArrayList<StoreEntry>(entries);
	}

	synchronized void clear() {
		entries.clear();
	}

	synchronized void flush() {
		for (StoreEntry e : entries) {
			UserDatabaseManager.getStickerManager().save(e.chat);
		}
		entries.clear();
	}
}
