/*
 * Wraps one stored discussion message bean as a ChatItem, so the session and cache code can handle
 * it through the common item interface. Nearly every getter and setter reads or writes the wrapped
 * bean directly, so a change made through the item also changes the bean. Identity comes from the
 * message id alone. The cache key comes from the discussion id, so every message of one discussion
 * resolves to the same cache. Saving goes to the buddy manager, and deleting goes through that
 * keyed cache.
 */
package com.veltenex.cache;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.message.ChatMessageSender;

public final class DiscussionChatItem extends ChatItem {

	private BBDiscussionChat chat;

	public DiscussionChatItem(BBDiscussionChat chat) {
		this.chat = chat;
	}

	/**
	 * Returns the wrapped bean itself; DiscussionSession.clearCache casts this result back to
	 * BBDiscussionChat to persist it.
	 */
	public Object getItem() {
		return chat;
	}

	/** One message, as its session's window holds it: the same id is the same item. */
	@Override
	public boolean equals(Object other) {
		// Because hashCode below is built from the same id, two wrappers around different bean
		// objects for one message compare equal. DiscussionSession.addChat depends on this through
		// contains and indexOf.
		return other instanceof DiscussionChatItem && ((DiscussionChatItem) other).getMsgId() == getMsgId();
	}

	@Override
	public int hashCode() {
		return Long.valueOf(getMsgId()).hashCode();
	}

	@Override
	public String getAppKey() {
		return chat.getAppKey();
	}

	@Override
	public void setAppKey(String appKey) {
		chat.setAppKey(appKey);
	}

	@Override
	public String getWhisperMessageKey() {
		return chat.getWhisperMessageKey();
	}

	@Override
	public int getChatType() {
		// Always 1, whatever the wrapped bean holds.
		return 1;
	}

	public long getId() {
		return chat.getDiscussionid();
	}
	
	public void setId(long id) {
		chat.setDiscussionid(id);
	}
	
	public long getMsgId() {
		return chat.getMsgid();
	}
	
	public void setMsgId(long value) {
		chat.setMsgid(value);
	}
	
	public void setUserId(int value) {
		chat.setUserId(value);
	}
	
	public String getAvatarTitle() {
		return null;
	}
	
	public int getFromUserId() {
		return chat.getUserId();
	}
	
	public long getCreateTime() {
		return chat.getCreatetime();
	}
	
	public void setCreateTime(long value) {
		chat.setCreatetime(value);
	}
	
	public int getDisplayOrder() {
		return chat.getDisplayOrder();
	}
	
	public int getTimestamp() {
		return chat.getTimestamp();
	}
	
	public void setTimestamp(int value) {
		chat.setTimestamp(value);
	}
	
	public int getType() {
		return chat.getType();
	}
	
	public void setType(int value) {
		chat.setType(value);
	}
	
	public int getState() {
		return chat.getState();
	}
	
	public void setState(int value) {
		chat.setState(value);
	}
	
	public String getMetaTag() {
		return chat.getMetatag();
	}
	
	public void setMetaTag(String value) {
		chat.setMetatag(value);
	}
	
	public String getSubMetaTag() {
		return chat.getSubMetaTag();
	}
	
	public void setSubMetaTag(String value) {
		chat.setSubMetaTag(value);
	}
	
	public int getWhisper() {
		return chat.getWhisper();
	}
	
	public void setWhisper(int value) {
		chat.setWhisper(value);
	}
	
	public int getWhisperTimer() {
		return chat.getWhisperTimer();
	}
	
	public void setWhisperTimer(int value) {
		chat.setWhisperTimer(value);
	}
	
	public boolean isWhisperTypeOn() {
		return chat.isWhisperType();
	}
	
	public boolean isInSendingState() {
		return chat.isInSendingState();
	}
	
	public boolean isServerAck() {
		// Only state 1 counts as acknowledged.
		return (getState() == 1);
	}
	
	public boolean isSendingError() {
		// State 3 is also the value DiscussionSession.loadMore writes for sends that expired.
		return (getState() == 3);
	}
	
	public boolean isWhisperType() {
		return chat.isWhisperType();
	}
	
	public boolean isExpiry() {
		return chat.isInSendingState();
	}
	
	public BBUserInfo getUserInfo() {
		return chat.getUserInfo();
	}
	
	public boolean isNeedRequest() {
		return chat.isReceiveIdOnly();
	}
	
	public byte[] getContent() {
		return chat.getContent();
	}
	
	public String getKey() {
		// Built from the discussion id, not the message id, so every message of one discussion
		// yields the same key as DiscussionSession.getKey.
		return AvatarUrls.discussionKey(getId());
	}
		
	public void setWhisperStartTimer(long value) {
		chat.setWhisperStartTime(value);
	}
		
	public void setContent(byte[] content) {
		chat.setContent(content);
	}
	
	public void save() {
    	// Persists the wrapped bean, including any changes made through the setters above.
    	UserDatabaseManager.getBuddyManager().save(chat);
	}
	
	public void delete() {
    	// Looks up the discussion's cache by the shared key and removes this message from it by
    	// message id.
    	AvatarUrls.getInstance().getCacheByKey(getKey()).delete(getMsgId());
	}
	
	public ContentParser getContentParser() {
		return WireContentParser.getInstance();
	}
	
	public ChatProxy getChatProxy() {
		return ChatMessageSender.getInstance();
	}
	
	public ChatItemFactory getChatFactory() {
		// Returns a new factory on every call.
		return new DiscussionChatFactory();
	}
}
