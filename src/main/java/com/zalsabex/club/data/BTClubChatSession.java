package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatSession;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.model.MediaRecord;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Session for one club chat, built by AvatarUrls for the keys "club.<id>". The loaded window keeps
 * items in ascending display order, oldest at index 0; unread counts and the recent entry use the
 * key "club.<id>".
 */
public final class BTClubChatSession extends ChatSession {

    private final long clubId;
    private final List<ChatItem> chatItems = new ArrayList<ChatItem>();

    public BTClubChatSession(long clubId) {
        this.clubId = clubId;
    }

    private static ClubChatInfoDao dao() {
        return DatabaseManager.getInstance().getClubChatInfoDao();
    }

    private BTClubInfo getInfo() {
        return new BTClubInfo((int) clubId);
    }

    @Override
    public String getKey() {
        return AvatarUrls.clubKey(clubId);
    }

    @Override
    public long getId() {
        return clubId;
    }

    @Override
    public String getName() {
        return getInfo().getName();
    }

    @Override
    public long getAvatarId() {
        return getInfo().getIcon();
    }

    /** Bit value 2 of the club's recent option, as a discussion's option bit two. */
    @Override
    public boolean isMuted() {
        return (RecentChatManager.getClubOption((int) clubId) & (1 << 1)) > 0;
    }

    @Override
    public boolean isMySession() {
        return getInfo().isMemberMe();
    }

    @Override
    public boolean isInSilentMode() {
        return BBSettingsConfigManager.getInstance().getClubConfig(clubId).notificationMode == 3;
    }

    @Override
    public List<ChatItem> getChats() {
        return new ArrayList<ChatItem>(chatItems);
    }

    /**
     * Duplicates are skipped; an item not newer than the last one is not added to the window. Any
     * item but an id-only one (state 8) updates the recent entry.
     */
    @Override
    public void addChat(ChatItem item) {
        if (!chatItems.contains(item)
                && (chatItems.isEmpty() || chatItems.get(chatItems.size() - 1).getDisplayOrder() < item.getDisplayOrder())) {
            chatItems.add(item);
        }
        if (item.getState() != 8) {
            RecentChatManager.getInstance().updateClubRecent(clubId, item, true);
        }
    }

    @Override
    public void delete(long messageId) {
        dao().deleteChat(messageId);
        for (int i = 0; i < chatItems.size(); i++) {
            if (chatItems.get(i).getMsgId() == messageId) {
                chatItems.remove(i);
                break;
            }
        }
        RecentChatManager.getInstance().refreshRecent(AvatarUrls.clubKey(clubId));
        DBClubChatInfo latest = dao().getLastChat(clubId);
        if (latest != null) {
            RecentChatManager.getInstance().updateClubRecent(clubId, new BTClubChatItem(latest), true);
        }
    }

    @Override
    public void deleteAll() {
        dao().deleteAllChats(clubId);
        chatItems.clear();
        RecentChatManager.getInstance().refreshRecent(AvatarUrls.clubKey(clubId));
    }

    /** Club chats keep no image gallery. */
    @Override
    public List<MediaRecord> loadAllImages() {
        return new ArrayList<MediaRecord>();
    }

    /**
     * Loads up to needCount + 2 older messages in front of the window.
     */
    @Override
    public void loadMore(int needCount) {
        List<DBClubChatInfo> older;
        if (chatItems.isEmpty()) {
            older = dao().getChatsBefore(clubId, -1, -1, needCount + 2);
        } else {
            ChatItem first = chatItems.get(0);
            older = dao().getChatsBefore(clubId, first.getDisplayOrder(), first.getCreateTime(), needCount + 2);
        }
        if (older != null) {
            for (DBClubChatInfo chat : older) {
                chatItems.add(0, new BTClubChatItem(chat));
            }
        }
    }

    @Override
    public void clearCache() {
        for (ChatItem item : chatItems) {
            item.save();
        }
        chatItems.clear();
    }

    @Override
    public boolean contains(long messageId) {
        return dao().contains(messageId);
    }

    @Override
    public int getUnread() {
        return UnreadCountManager.getInstance().getUnreadCount(AvatarUrls.clubKey(clubId));
    }

    @Override
    public void resetUnread() {
        UnreadCountManager.getInstance().clearSession(AvatarUrls.clubKey(clubId));
    }

    @Override
    public void increaseUnread() {
        UnreadCountManager.getInstance().incrementUnread(AvatarUrls.clubKey(clubId));
    }

    @Override
    public void increaseUnread(int batch) {
        UnreadCountManager.getInstance().addUnread(AvatarUrls.clubKey(clubId), batch);
    }
}
