/*
 * Holds one discussion's messages in an in-memory window, kept in display order from oldest to
 * newest, and keeps that window, the buddy database and the recent-chat list in step. loadMore
 * pages older rows from the database into the front of the window. addChat appends or replaces
 * items as they arrive. delete and deleteAll remove rows, drop the matching items from the window,
 * and rebuild the recent entry. Discussion properties such as title, icon, mute flags and topic
 * are read each time from a holder that DiscussionCache supplies for this id. Unread counts are
 * kept separately under a "group." key.
 */
package com.veltenex.cache;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionChatSender;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.RequestId;
import com.veltenex.model.TransferMedia;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ImageCache;
import com.veltenex.session.MessageContentParser;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionSession extends ChatSession {

	private long discussionId;
	/**
	 * The window runs oldest first, because loadMore inserts older pages at index 0 and addChat
	 * appends only items with a higher display order.
	 */
	private List<ChatItem> filteredChatItemList;

	public DiscussionSession(long discussionId) {
		this.discussionId = discussionId;
		this.filteredChatItemList = new ArrayList<ChatItem>();
	}

	private DiscussionHolder getSession() {
		// Asks for the holder on every call and creates one if none exists, so the getters below
		// never receive a missing holder from here.
		return DiscussionCache.getInstance().getOrCreateHolder(discussionId);
	}

	public String getKey() {
		return AvatarUrls.discussionKey(getId());
	}

	@Override
	public long getId() {
		return discussionId;
	}

	@Override
	public String getName() {
		DiscussionHolder discussionHolder = DiscussionCache.getInstance()
				.getOrCreateHolder(getId());
		return discussionHolder.getDisplayTitle();
	}

	@Override
	public long getAvatarId() {
		return getSession().getIcon();
	}

	@Override
	public boolean isMuted() {
		return getSession().isOptionBitTwoSet();
	}

	@Override
	public boolean isMySession() {
		return DiscussionCache.getInstance().isActive(getId());
	}

	@Override
	public boolean isInSilentMode() {
		return getSession().isNotificationMuted();
	}

	@Override
	public List<ChatItem> getChats() {
		// Returns a copy, so callers can read the window but cannot reorder or change it.
		return new ArrayList<ChatItem>(filteredChatItemList);
	}

	@Override
	public void addChat(ChatItem item) {
		// A duplicate by equals replaces the one held (the body of an id-only message). An item
		// whose display order is not above the last one is not added, but it still updates the
		// recent entry unless its state is 8.
		if (filteredChatItemList.contains(item)) {
			// Replacing in place keeps the item at its original position in the order.
			filteredChatItemList.set(filteredChatItemList.indexOf(item), item);
		} else if (filteredChatItemList
				.isEmpty()
				|| filteredChatItemList.get(filteredChatItemList.size() - 1)
						.getDisplayOrder() < item.getDisplayOrder()) {
			// For example, if the last item has display order 10, an item with order 10 is dropped
			// and one with order 11 is appended.
			filteredChatItemList.add(item);
		}

		if (item.getState() != 8) {
			RecentChatManager.getInstance().updateDiscussionRecent(getId(),
					item, true);
		}
	}

	@Override
	public void delete(long messageId) {
		BBDiscussionChat chat = UserDatabaseManager.getBuddyManager().getChat(
				getId(), messageId);
		if (null != chat) {
			// Only type 1 messages whose metatag starts with "img" have files removed; the thumb
			// and image names come from the parsed message content.
			if (chat.getType() == 1
					&& chat.getMetatag().startsWith("img")) {
				TransferMedia thumbinfo = MessageContentParser.parseThumbInfo(chat
						.getContent());
				ImageCache.getInstance();
				ImageCache.deleteThumb(thumbinfo.getThumbName());
				ImageCache.getInstance();
				ImageCache.deleteImage(thumbinfo.getImageName());
			}
		}
		if (null != chat) {
			// The row is deleted only if it was found, but the window is still cleaned below
			// either way.
			UserDatabaseManager.getBuddyManager().deleteChat(chat.getMsgid(), chat);
		}

		int index = -1;
		int i = 0;
		// Linear scan that stops at the first item with this message id.
		for (ChatItem item : filteredChatItemList) {
			if (item.getMsgId() == messageId) {
				index = i;
				break;
			}
			i++;
		}
		if (index != -1) {
			filteredChatItemList.remove(index);
		}

		BBDiscussionChat latestChat = UserDatabaseManager
				.getBuddyManager().getLastChat(getId());
		// The recent entry under "d." plus the id is refreshed, then rebuilt from the newest
		// remaining chat. If the discussion is now empty, only the refresh happens.
		RecentChatManager.getInstance().refreshRecent(
				"d." + getId());
		if (null != latestChat) {
			RecentChatManager.getInstance().updateDiscussionRecent(
					latestChat.getDiscussionid(),
					new DiscussionChatItem(latestChat),
					latestChat.getUserId() == 0);
		}
		
		// The sender is told to drop the message even when no stored row was found.
		DiscussionChatSender.getInstance().removeMsg(messageId);
	}

	@Override
	public void deleteAll() {
		UserDatabaseManager.getBuddyManager().deleteAllChats(getId());
		// Database rows go first, then the window, then the recent entry, so that nothing still
		// refers to removed messages.
		filteredChatItemList.clear();
		RecentChatManager.getInstance().refreshRecent(
				"d." + getId());
	}

	@Override
	public List<MediaRecord> loadAllImages() {
		List<BBDiscussionChat> discussionChatList = UserDatabaseManager
				.getBuddyManager().getImageChats(
						discussionId);
		List<MediaRecord> images = new ArrayList<MediaRecord>();
		if (discussionChatList != null) {
			for (BBDiscussionChat mc : discussionChatList) {
				if (!mc.isWhisperType()) {
					TransferMedia thumbinfo = MessageContentParser.parseThumbInfo(mc
							.getContent());
					if (thumbinfo == null) {
						Logger.error("thumbInfo is null, discussion="
								+ discussionId + ", msgId=" + mc.getMsgid());
						continue;
					}
					MediaRecord me = new MediaRecord();
					me.setImageId(thumbinfo.getImageName());
					me.setCreateTime(mc.getTimestamp());
					me.setThumbId(thumbinfo.getThumbName());
					me.setMetaTag(mc.getSubMetaTag());
					images.add(me);
				}
			}
		}
		return images;
	}

	@Override
	public void loadMore(int needCount) {
		final int DISPLAY_NEED_READ_MSG_COUNT = 1;
		// The query asks for two rows beyond the request, so needCount 20 gives a limit of 22.
		final long limit = needCount + DISPLAY_NEED_READ_MSG_COUNT + 1;
		List<BBDiscussionChat> discussionChatList;
		if (filteredChatItemList.isEmpty()) {
			discussionChatList = UserDatabaseManager.getBuddyManager().getChatsBefore(
					getId(), -1, -1, limit);
		} else {
			// Index 0 is the oldest held item, so the query pages backwards from it.
			ChatItem last = this.filteredChatItemList.get(0);
			discussionChatList = UserDatabaseManager.getBuddyManager().getChatsBefore(
					getId(), last.getDisplayOrder(), last.getCreateTime(),
					limit);
		}

		if (discussionChatList != null && !discussionChatList.isEmpty()) {
			for (BBDiscussionChat discussionChat : discussionChatList) {
				// Chats that are still sending but have expired are marked state 3, the
				// sending-error state, and saved before they are shown.
				if (discussionChat.isInSendingState()
						&& discussionChat.isExpiry()) {
					discussionChat.setState(3);
					UserDatabaseManager.getBuddyManager().save(discussionChat);
				}
				// Each row is inserted at the front, which reverses the list's order. The window
				// stays oldest first only if the query returns the newest rows first.
				filteredChatItemList.add(0, new DiscussionChatItem(
						discussionChat));
			}
		}
	}

	@Override
	public void clearCache() {
		if (!filteredChatItemList.isEmpty()) {
			List<BBDiscussionChat> discussionChatList = new ArrayList<BBDiscussionChat>();
			for (ChatItem chatItem : filteredChatItemList) {
				// The cast expects every held item to wrap a BBDiscussionChat.
				discussionChatList.add((BBDiscussionChat) chatItem.getItem());
			}
			UserDatabaseManager.getBuddyManager().saveChats(
					discussionChatList);
		}
		// The window is emptied whether or not anything was saved.
		filteredChatItemList.clear();
	}

	@Override
	public boolean contains(long messageId) {
		// Checks the database by message id alone, not the window and not this discussion's id.
		return UserDatabaseManager.getBuddyManager().containsMessage(
				messageId);
	}

	@Override
	public int getUnread() {
		return UnreadCountManager.getInstance().getUnreadCount(getGroupKey());
	}

	@Override
	public void resetUnread() {
		UnreadCountManager.getInstance().clearSession(getGroupKey());
	}

	@Override
	public void increaseUnread() {
		UnreadCountManager.getInstance().incrementUnread(getGroupKey());
	}

	@Override
	public void increaseUnread(int batch) {
		UnreadCountManager.getInstance().addUnread(getGroupKey(), batch);
	}

	private String getGroupKey() {
		// The unread key uses a "group." prefix, which differs from the "d." prefix used for the
		// recent entry.
		return "group." + getId();
	}

	@Override
	public int getTopicIcon() {
		return getSession().getTopicIcon();
	}

	@Override
	public int getActiveVoteId() {
		return getSession().getActiveVoteId();
	}

	@Override
	public String getTopic() {
		return getSession().getTopic();
	}

	@Override
	public BBVoteInfo getActiveVote() {
		// An active vote id of 0 means no vote, so null is returned without a lookup.
		return getSession().getActiveVoteId() != 0 ? UserDatabaseManager
				.getCircleManager().get(
						getSession().getActiveVoteId()) : null;
	}

	@Override
	public boolean updateDiscussionTopic(String newTopic, int iconResource,
			RequestId requestId) {
		// Passes the arguments unchanged to the parent implementation.
		return super.updateDiscussionTopic(newTopic, iconResource, requestId);
	}
}
