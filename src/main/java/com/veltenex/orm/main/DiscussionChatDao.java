package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DAO for the group chat messages keyed by message id. Messages of a discussion are ordered by
 * display order, then by creation time. Each method logs its errors and returns null, 0 or false.
 */
public final class DiscussionChatDao extends BaseDao<BBDiscussionChat, Long> {

    public DiscussionChatDao(BBDatabaseHelper db) {
        super(db, BBDiscussionChat.class);
    }

    /**
     * Saves the message, and for a whisper message its whisper state as well.
     */
    public void save(BBDiscussionChat chat) {
        try {
            getDao().createOrUpdate(chat);
            if (chat.isWhisperType()) {
                helper.getWhisperInfoDao().createOrUpdate(chat.getWhisperInfo());
            }
        } catch (Exception e) {
            Logger.error("save BBDiscussionChat:%s", e.toString());
        }
    }

    public void saveChats(final List<BBDiscussionChat> chats) {
        for (BBDiscussionChat chat : chats) {
            save(chat);
        }
    }

    public BBDiscussionChat findByMsgId(long msgId) {
        BBDiscussionChat chat = null;
        try {
            chat = getDao().queryForId(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
        return chat;
    }

    public BBDiscussionChat getChat(long discussionId, long msgId) {
        BBDiscussionChat chat = null;
        try {
            chat = getDao().queryBuilder().where().eq("msgid", msgId).and().eq("discussionid", discussionId)
                    .queryForFirst();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chat;
    }

    public boolean containsMessage(long msgId) {
        boolean exists = false;
        try {
            exists = getDao().idExists(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
        return exists;
    }

    public List<BBDiscussionChat> getByMsgIds(List<Long> msgIds) {
        List<BBDiscussionChat> chats = null;
        try {
            chats = getDao().queryBuilder().where().in("msgid", msgIds).query();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * The ids among msgIds that are stored.
     */
    public Set<Long> getExistingMsgIds(List<Long> msgIds) {
        Set<Long> existing = new HashSet<Long>();
        try {
            QueryBuilder<BBDiscussionChat, Long> builder = getDao().queryBuilder();
            builder.selectColumns("msgid").where().in("msgid", msgIds);
            for (BBDiscussionChat chat : builder.query()) {
                existing.add(chat.getMsgid());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return existing;
    }

    public BBDiscussionChat getLastChat(long discussionId) {
        BBDiscussionChat chat = null;
        try {
            chat = getDao().queryBuilder().orderBy("display_order", false).orderBy("createtime", false).where()
                    .eq("discussionid", discussionId).queryForFirst();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chat;
    }

    /**
     * Up to limit messages older than the one with the given display order and creation time,
     * newest first. displayOrder -1 starts from the newest message.
     */
    public List<BBDiscussionChat> getChatsBefore(long discussionId, int displayOrder, long createTime, long limit) {
        List<BBDiscussionChat> chats = null;
        try {
            QueryBuilder<BBDiscussionChat, Long> builder = getDao().queryBuilder().limit(limit)
                    .orderBy("display_order", false).orderBy("createtime", false);
            Where<BBDiscussionChat, Long> where = builder.where();
            if (displayOrder == -1) {
                where.eq("discussionid", discussionId);
            } else {
                where.and(where.eq("discussionid", discussionId), where.or(where.lt("display_order", displayOrder),
                        where.and(where.eq("display_order", displayOrder), where.lt("createtime", createTime))));
            }
            chats = builder.query();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * All messages of the discussion, oldest first.
     */
    public List<BBDiscussionChat> getChatList(long discussionId) {
        List<BBDiscussionChat> chats = null;
        try {
            chats = getDao().queryBuilder().orderBy("display_order", true).orderBy("createtime", true).where()
                    .eq("discussionid", discussionId).query();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * Image messages of the discussion, newest first.
     */
    public List<BBDiscussionChat> getImageChats(long discussionId) {
        List<BBDiscussionChat> chats = null;
        try {
            Where<BBDiscussionChat, Long> where = getDao().queryBuilder().orderBy("createtime", false).where();
            where.or(where.eq("metatag", "img"), where.eq("metatag", "img.r"));
            where.and().eq("discussionid", discussionId);
            chats = where.query();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * Messages still being sent (state 0).
     */
    public List<BBDiscussionChat> getPendingChats() {
        List<BBDiscussionChat> chats = null;
        try {
            chats = getDao().queryForEq("state", 0);
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * The highest display order stored, from which the display orders of new messages go on.
     */
    public int getUnreadCount() {
        int max = 0;
        try {
            GenericRawResults<String[]> results = getDao().queryRaw("SELECT MAX(`display_order`) FROM `bb_discussion_chat_msg_info`");
            String[] first = results.getFirstResult();
            if (first != null && first[0] != null) {
                max = Integer.parseInt(first[0]);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return max;
    }

    /**
     * Messages from others stamped within the last seconds.
     */
    public int getMessageCountInTime(int seconds) {
        int count = 0;
        try {
            count = (int) getDao().queryBuilder().where().gt("timestamp", TimeUtil.now() - seconds).and()
                    .ne("userId", 0).countOf();
        } catch (Exception e) {
            Logger.error(e);
        }
        return count;
    }

    /**
     * Deletes the message and, for a whisper message, its whisper state.
     */
    public void deleteChat(long msgId, BBDiscussionChat chat) {
        try {
            if (chat.isWhisperType()) {
                helper.getWhisperInfoDao().deleteById(chat.getWhisperMessageKey());
            }
            getDao().deleteById(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void deleteAllChats(long discussionId) {
        try {
            DeleteBuilder<BBDiscussionChat, Long> builder = getDao().deleteBuilder();
            builder.where().eq("discussionid", discussionId);
            builder.delete();
            getDao().clearObjectCache();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void deleteAll() {
        try {
            Dao<BBDiscussionChat, Long> dao = getDao();
            dao.deleteBuilder().delete();
            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
