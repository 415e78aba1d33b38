package com.veltenex.session;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread counts by session key ("buddy.<uid>", "pa.<uid>", "group.<id>", "club.<id>",
 * "game_center.", "new_buzz", "buddy_req<uid>", ...). A key is present only while its count is
 * above 0.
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
			changed();
		}
	}

	public void clearSession(String key) {
		if (counts.remove(key) != null) {
			changed();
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
			}
		}
		if (cleared > 0) {
			changed();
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
		changed();
	}

	private void changed() {
	}
}
