package com.zalsabex.club.manager;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;

import java.util.List;

/**
 * Club chats of this user: the display order given to each new club message, and the messages
 * still being sent.
 */
public final class BTClubChatManager {
    private static final BTClubChatManager instance = new BTClubChatManager();

    /** The last display order given, read from the store on first use; -1 until then. */
    private int displayOrder = -1;

    private BTClubChatManager() {
    }

    public static BTClubChatManager getInstance() {
        return instance;
    }

    /**
     * The next display order: one above the highest stored or given so far.
     */
    public synchronized int incAndGetDisplayOrder() {
        if (displayOrder < 0) {
            displayOrder = DatabaseManager.getInstance().getClubChatInfoDao().getMaxDisplayOrder();
        }
        return ++displayOrder;
    }

    /** After a login: the club messages still in the sending state are sent again. */
    public void retrySendingMessage() {
        List<DBClubChatInfo> pending = DatabaseManager.getInstance().getClubChatInfoDao().getPendingChats();
        for (DBClubChatInfo chat : pending) {
            ClubChatSendQueue.getInstance().push(chat.getMsgid(), chat);
        }
    }

    /** Clearing the chat history removes every club message. */
    public void clearAllHistory() {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        dao.deleteAll();
    }
}
