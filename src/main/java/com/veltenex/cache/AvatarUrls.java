/*
 * Resolves an image-list key to its source: keys of the form chat.<n> read messages from
 * ChatManager, and every other key maps to one ChatSession. That session is built on first use by
 * the UrlHandler registered for the key's prefix and is kept in a concurrent map. A single,
 * eagerly built instance holds the handler table, the session map, one active key and a listener.
 * Handlers must be registered before any key of their type is looked up.
 */
package com.veltenex.cache;

import com.veltenex.model.MediaRecord;
import com.veltenex.session.ChatManager;
import com.veltenex.session.listener.AvatarListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AvatarUrls {
	private AvatarListener listener;
	private String activeKey = null;
	/**
	 * Holds one session per full key, such as club.7. getOrCreateCache adds entries and nothing
	 * here removes them.
	 */
	private Map<String, ChatSession> caches;
	private Map<String, UrlHandler> handlers;
	
	private static AvatarUrls instance = new AvatarUrls();
	
	private AvatarUrls() {
		caches = new ConcurrentHashMap<String, ChatSession>();
		handlers = new ConcurrentHashMap<String, UrlHandler>();
	}
	
	/**
	 * A key "chat.<n>" is answered from ChatManager's messages for chat n. Every other key goes
	 * through a cached session, so it must have the form getOrCreateCache takes.
	 */
	public static List<MediaRecord> loadImages(String key) {
		int chatId = -1;
		if (key != null && key.startsWith("chat.")) {
			// For chat.42 this yields 42. A key chat.-1 parses to the -1 sentinel and so takes the
			// cache path.
			chatId = Integer.parseInt(key.substring("chat.".length()));
		}
		
		if (chatId != -1) {
			return ChatManager.getInstance().getMessages(chatId);
		}
		return instance.getOrCreateCache(key).loadAllImages();
		
	}
	
	public final void setListener(AvatarListener l) {
		this.listener = l;
	}
	
	public final void registerHandler(String type, UrlHandler handler) {
		handlers.put(type, handler);
	}
	
	public final ChatSession getCacheByKey(String key) {
		return getOrCreateCache(key);
	}
	
	public final ChatSession getDiscussionCache(long discussionId) {
		String key = discussionKey(discussionId);
		return getOrCreateCache(key);
	}
	
	public static String chatKey(int uid) {
		return "chat" + "." + uid;
	}
	
	public static String discussionKey(long discussionId) {
		return "discussion" + "." + discussionId;
	}
	
	public static String clubKey(long clubId) {
		return "club" + "." + clubId;
	}
	
	private ChatSession getOrCreateCache(String key) {
		ChatSession cache = caches.get(key);
		if (cache == null) {
			// The key club.7 splits into type club and index 7, which handler.create receives as
			// 7L. A key without a dot, or with a non-numeric index, throws here.
			String type = key.split("\\.")[0];
			String index = key.split("\\.")[1];
			UrlHandler handler = handlers.get(type);
			cache = handler.create(Long.parseLong(index));
			// Two threads may each build a session for the same key. putIfAbsent keeps the first
			// one, and the other thread returns it, so all callers share one session per key.
			ChatSession existing = caches.putIfAbsent(key, cache);
			if (existing != null) {
				cache = existing;
			}
		}
		return cache;
	}
	
	public final void setActiveKey(String key) {
		this.activeKey = key; 
	}
	
	/**
	 * Clears only while the given key is still active, so clearing a key that setActiveKey has
	 * since replaced leaves the newer key set.
	 */
	public final void clearActiveKey(String key) {
		if (activeKey != null && activeKey.equals(key)) {
			this.activeKey = null;
		}
	}

	public final void clearAllCaches() {
		// Empties each session in place; the map keeps its entries.
		for (String key : caches.keySet()) {
			ChatSession cache = caches.get(key);
			cache.clearCache();
		}
	}
	
	public final boolean isActiveKey(String key) {
		return activeKey != null && activeKey.equals(key);
	}
	
	public static AvatarUrls getInstance() {
		return instance;
	}

	public final AvatarListener getListener() {
		return this.listener;
	}

	public final ChatSession getClubCache(long clubId) {
		String key = clubKey(clubId);
		return getOrCreateCache(key);
	}
}
