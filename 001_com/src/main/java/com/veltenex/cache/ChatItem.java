package com.veltenex.cache;

import com.veltenex.bean.BBUserInfo;

/**
 * One message of a chat session, whatever stores it (buddy, discussion or club chat). Two items
 * are equal when they hold the same message of the same session.
 */
public abstract class ChatItem {

	public abstract Object getItem();

	public abstract String getKey();

	public abstract long getId();

	public abstract void setId(long id);

	public abstract long getMsgId();

	public abstract void setMsgId(long value);

	public abstract void setUserId(int value);

	public abstract int getFromUserId();

	public int getUserId() {
		return getFromUserId();
	}

	public abstract BBUserInfo getUserInfo();

	public abstract String getAppKey();

	public abstract void setAppKey(String appKey);

	public abstract String getWhisperMessageKey();

	public abstract int getChatType();

	public abstract long getCreateTime();

	public abstract void setCreateTime(long value);

	public abstract int getDisplayOrder();

	public abstract int getTimestamp();

	public abstract void setTimestamp(int value);

	public abstract int getType();

	public abstract int getState();

	public abstract void setState(int value);

	public abstract String getMetaTag();

	public abstract void setMetaTag(String value);

	public abstract String getSubMetaTag();

	public abstract int getWhisper();

	public abstract byte[] getContent();

	public abstract void setContent(byte[] content);

	/** What goes to the server for this message; the content itself unless a kind sends more. */
	public byte[] getSendContent() {
		return getContent();
	}

	public abstract ContentParser getContentParser();

	public abstract void save();

	public abstract void delete();

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChatItem)) {
			return false;
		}
		ChatItem other = (ChatItem) o;
		return other.getMsgId() == getMsgId() && String.valueOf(other.getKey()).equals(String.valueOf(getKey()));
	}

	@Override
	public int hashCode() {
		return (int) (getMsgId() ^ (getMsgId() >>> 32));
	}
}
