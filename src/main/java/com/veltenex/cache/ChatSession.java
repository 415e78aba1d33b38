package com.veltenex.cache;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.RequestId;

import java.util.List;

/**
 * The loaded messages and the state of one chat session (a discussion or a club), kept by
 * AvatarUrls under its key. Sessions without a topic or votes keep the defaults.
 */
public abstract class ChatSession {

	/** The key AvatarUrls keeps the session under ("discussion.<id>", "club.<id>"). */
	public abstract String getKey();

	public abstract long getId();

	public abstract String getName();

	public abstract long getAvatarId();

	public abstract boolean isMuted();

	public abstract boolean isMySession();

	public abstract boolean isInSilentMode();

	public abstract List<ChatItem> getChats();

	public abstract void addChat(ChatItem item);

	public abstract void delete(long messageId);

	public abstract void deleteAll();

	public abstract List<MediaRecord> loadAllImages();

	public abstract void loadMore(int needCount);

	public abstract void clearCache();

	public abstract boolean contains(long messageId);

	public abstract int getUnread();

	public abstract void resetUnread();

	public abstract void increaseUnread();

	public abstract void increaseUnread(int batch);

	public int getTopicIcon() {
		return 0;
	}

	public int getActiveVoteId() {
		return 0;
	}

	public String getTopic() {
		return null;
	}

	public BBVoteInfo getActiveVote() {
		return null;
	}

	public boolean updateDiscussionTopic(String newTopic, int iconResource, RequestId requestId) {
		return false;
	}
}
