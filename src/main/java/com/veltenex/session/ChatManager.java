package com.veltenex.session;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalChatUpdateMsgInfo$Builder;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;

import android.os.Bundle;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.MediaRecord;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.sender.ChatSender;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ChatManager implements LogoutListener {

	private static ChatManager instance = null;
	
	private HashMap<Integer, ChatSession> userChats = new HashMap<Integer, ChatSession>();
	private ChatStore store;
	
	public static ChatManager getInstance() {
		if (null == instance) {
			instance = new ChatManager();
		}
		return instance;
	}
	
	private ChatManager() {
		LogoutManager.getInstance().addListener(this);
	}
	
	private ChatSession getSession(int userId) {
		ChatSession session = userChats.get(userId);
		if (null == session) {
			session = new ChatSession(userId);
			userChats.put(userId, session);
		}
		return session;
	}
	
	private ChatStore getStore() {
		if (store == null) {
			this.store = new ChatStore();
		}
		return this.store;
	}
	
	public boolean hasMessage(int userId, int msgId) {
		return getSession(userId).loadHistory(msgId);
	}

	public List<MediaRecord> getMessages(int userId) {
		return getSession(userId).getImageItems();
	}
	
	public int getCount(int userId) {
		return getStore().getCount(userId);
	}
	
	public boolean storeChat(BBBuddyChat chat) {
		return getStore().add(chat);
	}
	
	public BBBuddyChat getLatestChat() {
		getStore();

		List<BBBuddyChat> buddyChats = UserDatabaseManager.getStickerManager().queryChats(0L, 1L);
		if(buddyChats != null && !buddyChats.isEmpty()){
			return buddyChats.get(0);
		}else{
			return null;
		}
	}
	
	public void handleChat(int userId, BBBuddyChat message) {
		if (message.isGameMessageCenterMessage()) {
			getStore();
			message.setUserInfo(AvatarManager.getInstance().getUserInfo(message.getFromId()));

			BBBuddyChat populated = UserDatabaseManager.getStickerManager().save(message);

			if (populated.isGameMessageCenterMessage()) {
				UserDatabaseManager.getStickerManager().save(populated);
			}
		} else {
			boolean added = getSession(userId).addChat(message);
			if (added && message.isGameMessageCenterMessage() == false) {
				
				// update recent chat
				RecentChatManager.getInstance().updateUserRecent(userId, message, true);
			}
		}
	}
	
	public void receiveTextMessage(int userId, String message, int currentTime, boolean fromFriend) {
		
		LocalChatUpdateMsgInfo$Builder localChat = new LocalChatUpdateMsgInfo$Builder();
		localChat.GenerateTime(currentTime);
		localChat.Message(ByteString.of(message.getBytes()));
		
		BBBuddyChat dbChat;
		if (!fromFriend) {
			dbChat = ChatMessageCodec.createInviteChat(localChat.build(), 0);
		}else{
			dbChat = ChatMessageCodec.createInviteChat(localChat.build(), userId);
		}
		
		handleChat(userId, dbChat);

		if(fromFriend){
			Event2 event = new Event2(dbChat);
			EventBus2.getInstance().post("chat_arrived", event);

		}else{
			Event2 event = new Event2(dbChat);
			EventBus2.getInstance().post("local_chat_arrived", event);
		}
	}
	
	public void receiveMessage(int userId, int type, boolean fromFriend) {
		receiveMessageOfType(userId, 0, type, fromFriend);
	}
	
	public void receiveMessageOfType(int userId, long sessionId, int type, boolean fromFriend) {
		BBBuddyChat dbChat = null;
		
		switch (type) {
		case 5:
			dbChat = ChatMessageCodec.createVoiceCallChat(userId, sessionId, type, fromFriend);
			handleChat(userId, dbChat);
			break;

		case 6:
		case 16:
			dbChat = ChatMessageCodec.createVoiceCallChat(userId, sessionId, type, fromFriend);
			handleChat(userId, dbChat);
			break;

		case 7:
			dbChat = ChatMessageCodec.createVoiceCallChat(userId, sessionId, type, fromFriend);
			handleChat(userId, dbChat);
			break;

		case 8:
			dbChat = ChatMessageCodec.createVoiceCallChat(userId, sessionId, type, fromFriend);
			handleChat(userId, dbChat);
			break;

		case 9:
			dbChat = ChatMessageCodec.createVoiceCallChat(userId, sessionId, type, fromFriend);
			handleChat(userId, dbChat);
			break;
		default:
			return;
		}

		if(type == 16 || (type == 7 && sessionId == 0)){
			Event2 event = new Event2(dbChat);
			EventBus2.getInstance().post("chat_arrived", event);
			
		}else{
			Event2 event = new Event2(dbChat);
			EventBus2.getInstance().post("local_chat_arrived", event);
		}
	}
	
	public static BBBuddyChat getChatById(long chatId) {
		return UserDatabaseManager.getStickerManager().getChat(chatId);
	}
	
	public void refreshUserChats(final int userId) {
		BBUserInfo cachedUser = AvatarManager.getInstance().getCachedUserInfo(userId);
		if (null != cachedUser && cachedUser.getVersion() > 0) {
			if (AvatarManager.getInstance().getUserInfo(userId).isService()) {
				UnreadCountManager.getInstance().incrementUnread("pa." + userId);
			} else {
				UnreadCountManager.getInstance().incrementUnread("buddy." + userId);
			}
		} else {
			AvatarManager.getInstance().requestUserInfo(userId, new UserInfoRefreshTask(this, userId));
		}
	}
	
	public static void clearGameCenterChats() {
		UnreadCountManager.getInstance().incrementUnread("game_center.");
	}
	
	public static void clearUserChats(int userId) {
		if (AvatarManager.getInstance().getUserInfo(userId).isService()) {
			UnreadCountManager.getInstance().clearSession("pa." + userId);
		} else { 
			UnreadCountManager.getInstance().clearSession("buddy." + userId);
		}
	}
	
	public static void cancelAllChats() {
		UnreadCountManager.getInstance().clearGameCenter();
	}
	
	public void clearSession(int userId) {
		if (AvatarManager.getInstance().getUserInfo(userId).isService()) {
			UnreadCountManager.getInstance().clearSession("pa." + userId);
		} else {
			UnreadCountManager.getInstance().clearSession("buddy." + userId);
		}
		
		getSession(userId).deleteAllChats(userId);
	}

	public void clearStore() {
		getStore().clear();
	}
	
	public void clearAll() {
		
		UserDatabaseManager.getStickerManager().deleteAllChats();
		
		UserDatabaseManager.getBuddyManager().deleteAll();
		
		RecentChatManager.getInstance();
		List<BBRecentInfo> recents = UserDatabaseManager.getInstance().friendManager.getAll();
		for (BBRecentInfo recent : recents) {
			RecentChatManager.saveRecent(recent);
		}
		ChatSessionManager.getInstance().getChatClearedChannel().fire(null);
		
		for(Integer userId : userChats.keySet()){
			clearUserChats(userId);
		}
		userChats.clear();
	}
	
	public String getLastText(int userId) {
		return getSession(userId).getUserDisplayName();
	}
	
	public List<ChatItem> getChatList(int userId) {
		ChatSession session = getSession(userId);
		List<ChatItem> result = new ArrayList<ChatItem>();
		result.addAll(session.getMessages());
		return result;
	}
	
	public List<StoreEntry> getRecentList() {
		ChatStore store = getStore();
		List<StoreEntry> result = new ArrayList<StoreEntry>();
		result.addAll(store.getAll());
		return result;
	}
	
	public void flushUser(int userId) {
		ChatSession session = userChats.get(userId);
		if (session != null) {
			session.clearMessages();
		}
	}
	
	public void flushStore() {
		if (store != null) {
			store.flush();
		}
	}
	
	public void deleteMsg(long msgId, int userId) {
		getSession(userId).removeMessage(msgId);
		ChatSendQueue.getInstance().removeMsg(msgId);
	}
	
	public void resendPendingMessages() {
		List<BBBuddyChat> pending = UserDatabaseManager.getStickerManager().getPendingChats();
		
		Collections.sort(pending, timestampComparator);
		
		for (final BBBuddyChat each : pending) {
			
			if (Math.abs(TimeUtil.now() - each.getTimestamp()) > 60 * 10) {
				// expire old messages quietly
				each.setState(3);
				UserDatabaseManager.getStickerManager().save(each);
			} else {
				
				if (each.getState() == -1) {
					Logger.warn("This event is impossible to happen, trying to resend a message that has not been initialized properly");
				} else {
				
					Logger.debug("Processing re-sending of msgId %s", each.getMsgid());
						
					if (each.getMetatag() != null && each.getMetatag().equals("img")) {
						BackgroundExecutor.getInstance().execute(new ResendTask(this, each));
					} else if(each.getMetatag() != null && each.getMetatag().equals("game.image")) {
						LocalGameImageRawInfo localImage = ChatMessageCodec.parseGameImageInfo(each.getContent());
						ChatSender.getInstance().sendGameImage(each.getUserId(), each, localImage.ThumbUrl, localImage.ImageUrl, true);
					} else if (each.getMetatag() != null && each.getMetatag().equals("game.formatted")) {
						LocalGameFormattedRawInfo localFormatted = ChatMessageCodec.parseGameFormattedInfo(each.getContent());
						ChatSender.getInstance().sendGameFormatted(each.getUserId(), each, localFormatted.ThumbUrl, true);
					} else if (each.getMetatag() != null) {
						ChatSender.getInstance().sendMessage(each.getUserId(), each);
					} else {
						Logger.error("Invalid or null meta tag found %s",each.getMetatag());
					}
				}
			}
		}
	}
	
	Comparator<BBBuddyChat> timestampComparator = new TimestampComparator(this);
	
	public static Bundle buildPublicBundle(int userId) {
	    Bundle bundle = new Bundle();
	    bundle.putLong("userid", userId);
	    bundle.putInt("chat_type", 4);
	    return bundle;
	  }
	
	public static Bundle buildChatBundle(long userId) {
	    Bundle bundle = new Bundle();
	    bundle.putLong("userid", userId);
	    if (AvatarManager.getInstance().getUserInfo((int) userId).isService()) {
	      bundle.putInt("chat_type", 3);
	    } else {
	      bundle.putInt("chat_type", 1);
	    }
	    return bundle;
	}

	public static Bundle buildGroupBundle(long userId) {
	    Bundle bundle = new Bundle();
	    bundle.putLong("userid", userId);
	    bundle.putInt("chat_type", 2);
	    return bundle;
	}
	
	@Override
	public void logout() {
		// user logout.
		Logger.debug("Cleaning Out User Chats Completely");
		try {
			userChats.clear();
			store = null;
		} catch (Exception e) {
			Logger.error("Exception encountered while cleaning chats");
		} 
	}
}
