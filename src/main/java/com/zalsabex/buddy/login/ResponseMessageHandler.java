/*
 * Handles command 55, the server's reply to a message request. The request id is looked up first
 * among discussion requests and then among club ones, to recover the ids that were asked for. Each
 * returned message removes its id from that list; discussion bodies (command 160) update their
 * stored rows, while club bodies (162) and unknown discussion subcommands are re-dispatched
 * through NetworkDispatcher. Ids left unanswered are deleted from the chat caches, recent chats
 * and notifications are updated, and AckRunnable finishes the request on the main loop.
 */
package com.zalsabex.buddy.login;

import RalriZo.IdInfo;
import RalriZo.IdInfo$Builder;
import RalriZo.Message;
import RalriZo.RequestMessage;
import RalriZo.RequestMessage$Builder;
import RalriZo.ResponseMessage;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.notify.ChatNotifier;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.model.RequestId;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.ProtocolParser;
import com.veltenex.session.RecentChatManager;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.S2C.Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResponseMessageHandler extends AbstractPacketHandler {
	public ResponseMessageHandler() {
		super();
	}

	@Override
	public final int getCommand() {
		return 55;
	}

	@Override
	protected final void handlePacket(final byte[] data, final int offset) {
		ResponseMessage response = ProtocolParser.parseFrom(data, 0, offset, ResponseMessage.class);

		RequestId requestId = new RequestId(response.request_id);
		boolean isDiscussion = true;
		RequestMessage$Builder request = DiscussionManager.getInstance().getRequest(requestId);
		// A request unknown to DiscussionManager is treated as a club request; if neither manager
		// knows it, an empty id list is used and nothing is removed.
		if (request == null) {
			isDiscussion = false;
			request = BBClubChatProxyManager.getInstance().checkMessage(requestId);
		}
		List<IdInfo> messageIdList;
		if (request == null) {
			messageIdList = new ArrayList<IdInfo>();
		} else {
			// messageIdList is the request builder's own ids list, so the removals below change
			// that list.
			messageIdList = request.ids;
		}

		// With no messages, every requested id counts as unanswered: its cached rows are deleted,
		// and the request is acked and announced right away instead of through AckRunnable.
		if (response.messages == null) {
			Logger.debug("Remove message id=" + messageIdList + ", isDiscussion=" + isDiscussion);
			removeMessageRecords(isDiscussion, messageIdList);
			if (isDiscussion) {
				DiscussionManager.getInstance().ackRequest(requestId);
			} else {
				BBClubChatProxyManager.getInstance().ackMessage(requestId);
			}
			EventBus2.postOnBus("core_on_message_received", new AckEvent(requestId, 0), EventBusType.NETWORK_BUS);
			Logger.error("messages is null");
			return;
		}

		List<BBDiscussionChat> updatedEntries = new ArrayList<BBDiscussionChat>();
		Map<Long, BBDiscussionChat> discussionMapping = new HashMap<Long, BBDiscussionChat>();
		for (ByteString message : response.messages) {
			Message messageItem = ProtocolParser.parseFrom(message.toByteArray(), 0, message.size(), Message.class);
			byte[] contentData = messageItem.content.toByteArray();
			IdInfo idInfo = new IdInfo$Builder().from_user_id(messageItem.from_user_id).message_id(messageItem.message_id).build();
			// Removal matches on both sender and message id, because the key is rebuilt as a new
			// IdInfo. Only ids answered here are kept out of the cleanup at the end.
			messageIdList.remove(idInfo);
			Logger.debug("message=" + messageItem);
			if (messageItem.command == 160) {
				BBDiscussionChat entry = UserDatabaseManager.getBuddyManager().findByMsgId(messageItem.message_id);
				// Only rows still marked receive-id-only are updated; a row already filled is
				// skipped.
				if (!entry.isReceiveIdOnly()) {
					continue;
				}
				BBDiscussionChat result = null;
				// The first content byte selects the payload type, and parsing starts at index 1.
				// Example: content of length 20 with first byte 8 parses 19 bytes as ChatInfo.
				switch (contentData[0]) {
				case 8 :
					ChatInfo chatInfo = ProtocolParser.parseFrom(contentData, 1, contentData.length - 1, ChatInfo.class);
					DiscussionChatManager.getInstance();
					result = DiscussionChatManager.applyChatInfo(chatInfo, entry);
					break;
				case 12 :
					Info info = ProtocolParser.parseFrom(contentData, 1, contentData.length - 1, Info.class);
					DiscussionChatManager.getInstance();
					result = DiscussionChatManager.applyInfo(info);
					break;
				default :
					Logger.error("Unknown sub command=" + contentData[0]);
					// Unknown subcommands are passed to the dispatcher with the whole content,
					// first byte included.
					NetworkDispatcher.getInstance().onReceivePacket(messageItem.command, contentData, contentData.length);
					result = null;
				}
				if (result != null) {
					updatedEntries.add(result);
					// the body takes its id-only row's place in the chat's window
					AvatarUrls.getInstance().getDiscussionCache(result.getDiscussionid()).addChat(new DiscussionChatItem(result));
					// Keeps the updated chat with the highest display order for each discussion;
					// when two orders are equal, the first one seen stays.
					BBDiscussionChat prev = discussionMapping.get(result.getDiscussionid());
					if (prev == null || prev.getDisplayOrder() < result.getDisplayOrder()) {
						discussionMapping.put(result.getDiscussionid(), result);
					}
				}
			} else if (messageItem.command == 162) {
				// now handle club
				switch (contentData[0]) {
				// The switch has only a default branch, so every club body goes to the dispatcher
				// under command 162 with its full content.
				default :

					Logger.debug("Receive club message, command=" + contentData[0]);
					NetworkDispatcher.getInstance().onReceivePacket(messageItem.command, contentData, contentData.length);
				}
			} else {
				Logger.info("Unknown command=" + messageItem.command);
			}
		}
		// A discussion's recent entry and notification change only when its newest updated chat is
		// at least as late as the last stored chat. Example: an updated order of 40 against a
		// stored last order of 42 leaves the recent entry unchanged.
		for (Long discussionId : discussionMapping.keySet()) {
			BBDiscussionChat chat = UserDatabaseManager.getBuddyManager().getLastChat(discussionId);
			if (discussionMapping.get(discussionId).getDisplayOrder() >= chat.getDisplayOrder()) {
				DiscussionChatItem item = new DiscussionChatItem(discussionMapping.get(discussionId));
				RecentChatManager.getInstance().updateDiscussionRecent(discussionId, item, true);
				ChatNotifier.getInstance().notifyChat(item);
			}
		}
		// Ids the response did not answer are removed from the caches before the ack is queued.
		removeMessageRecords(isDiscussion, messageIdList);
		// Saving updatedEntries and acking the request both happen later, on the main loop, inside
		// AckRunnable.
		MainLoop.getInstance().post(new AckRunnable(this, requestId, updatedEntries));
	}

	/**
	 * Looks up stored rows for the given ids, in the buddy database or through the club DAO, and
	 * deletes each from its discussion or club cache; no database row is deleted here.
	 */
	private static void removeMessageRecords(final boolean isDiscussion, final List<IdInfo> messageIdList) {
		List<Long> messageIds = new ArrayList<Long>();
		for (IdInfo idInfo : messageIdList) {
			messageIds.add(idInfo.message_id);
		}
		if (isDiscussion) {
			for (final BBDiscussionChat dbChat : UserDatabaseManager.getBuddyManager().getByMsgIds(messageIds)) {
				AvatarUrls.getInstance().getDiscussionCache(dbChat.getDiscussionid()).delete(dbChat.getMsgid());
			}
		} else {
			for (final DBClubChatInfo chatInfo : (List<DBClubChatInfo>) (List) DatabaseManager.getInstance().getClubChatInfoDao().getList(messageIds)) {
				AvatarUrls.getInstance().getClubCache(chatInfo.getClubid()).delete(chatInfo.getMsgid());
			}
		}
	}

	@Override
	protected final void onFailure(final String requestId) {
		Logger.info("Timed out");
	}

	@Override
	public final int getErrorCommand() {
		return 55;
	}
}
