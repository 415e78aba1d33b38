package com.veltenex.session;

import com.veltenex.bean.BBUnreadCountInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread counts by session key ("buddy.<uid>", "pa.<uid>", "group.<id>", "club.<id>",
 * "game_center.", "new_buzz", "buddy_req<uid>", ...), kept in memory and stored in the user's
 * database (reload reads them after login). A key is present only while its count is above 0.
 * Every change fires the unread event with the key (null after a reload).
 */
public final class UnreadCountManager {

	private static final String[] CHAT_PREFIXES = { "buddy.", "group.", "club." };

	private static final UnreadCountManager instance = new UnreadCountManager();

	private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

	public static UnreadCountManager getInstance() {
		return instance;
	}

	private UnreadCountManager() {
	}

	public int getUnreadCount(String key) {
		Integer count = counts.get(key);
		return count == null ? 0 : count;
	}

	public boolean hasSession(String key) {
		return counts.containsKey(key);
	}

	public int getUnreadCountForUser(int userId) {
		return getUnreadCount("buddy." + userId);
	}

	public int getUnreadByPrefix(String prefix) {
		int total = 0;
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			if (e.getKey().startsWith(prefix)) {
				total += e.getValue();
			}
		}
		return total;
	}

	/** Unread messages of buddy, group and club chats: the recent-chats tab's badge. */
	public int getChatUnreadTotal() {
		int total = 0;
		for (String prefix : CHAT_PREFIXES) {
			total += getUnreadByPrefix(prefix);
		}
		return total;
	}

	public boolean hasGameCenterUnread() {
		return getUnreadByPrefix("game_center.") > 0;
	}

	public void incrementUnread(String key) {
		addUnread(key, 1);
	}

	public void addUnread(String key, int count) {
		if (count > 0) {
			counts.put(key, getUnreadCount(key) + count);
			store(key);
			changed(key);
		}
	}

	public void clearSession(String key) {
		if (counts.remove(key) != null) {
			store(key);
			changed(key);
		}
	}

	public void clearBuddy(int userId) {
		clearSession("buddy." + userId);
	}

	public void clearGameCenter() {
		clearByPrefix("game_center.");
	}

	/** Clears every key starting with the prefix and returns the count cleared. */
	public int clearByPrefix(String prefix) {
		int cleared = 0;
		for (String key : new ArrayList<String>(counts.keySet())) {
			if (key.startsWith(prefix)) {
				Integer count = counts.remove(key);
				cleared += count == null ? 0 : count;
				store(key);
				changed(key);
			}
		}
		return cleared;
	}

	public void clearChatSessions() {
		for (String prefix : CHAT_PREFIXES) {
			clearByPrefix(prefix);
		}
		clearByPrefix("pa.");
	}

	/** Forgets the counts held in memory (logout); reload reads the stored ones. */
	public void clearAll() {
		counts.clear();
	}

	public void reload() {
		counts.clear();
		try {
			for (BBUnreadCountInfo info : UserDatabaseManager.getInstance().database.getUnreadCountInfoDao().queryForAll()) {
				if (info.getCount() > 0) {
					counts.put(info.getSessionId(), info.getCount());
				}
			}
		} catch (Exception e) {
			Logger.exception(e);
		}
		changed(null);
	}

	private void store(String key) {
		try {
			Integer count = counts.get(key);
			if (count == null) {
				UserDatabaseManager.getInstance().database.getUnreadCountInfoDao().deleteById(key);
			} else {
				UserDatabaseManager.getInstance().database.getUnreadCountInfoDao().createOrUpdate(new BBUnreadCountInfo(key, count));
			}
		} catch (Exception e) {
			Logger.exception(e);
		}
	}

	private void changed(String key) {
		ChatSessionManager.getInstance().getUnreadEvent().fire(key);
	}
}
