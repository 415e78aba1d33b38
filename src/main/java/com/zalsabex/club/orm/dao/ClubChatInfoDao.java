package com.zalsabex.club.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DAO for the club chat messages keyed by message id. Messages of a club are ordered by display
 * order, then by creation time. Each method logs its errors and returns null, empty, 0 or false.
 */
public final class ClubChatInfoDao extends BaseInfoDao<DBClubChatInfo, Long> {

    public ClubChatInfoDao(DatabaseHelper helper) {
        super(helper, DBClubChatInfo.class);
    }

    /**
     * The DAO keeps the rows it read in its object cache, as the user database's DAOs do.
     */
    @Override
    public Dao<DBClubChatInfo, Long> getDao() throws SQLException {
        Dao<DBClubChatInfo, Long> dao = super.getDao();
        if (dao.getObjectCache() == null) {
            dao.setObjectCache(true);
        }
        return dao;
    }

    public void save(DBClubChatInfo chat) {
        try {
            getDao().createOrUpdate(chat);
        } catch (Exception e) {
            Logger.error("save DBClubChatInfo:%s", e.toString());
        }
    }

    public void save(List<DBClubChatInfo> chats) {
        for (DBClubChatInfo chat : chats) {
            save(chat);
        }
    }

    /**
     * Messages from others stamped within the last seconds.
     */
    public int getMessageCountInTime(int seconds) {
        int count = 0;
        try {
            count = (int) getDao().queryBuilder().where().gt("timestamp", TimeUtil.now() - seconds).and()
                    .ne("fromid", AppConfig.counter).countOf();
        } catch (Exception e) {
            Logger.error(e);
        }
        return count;
    }

    public DBClubChatInfo get(long msgId) {
        DBClubChatInfo chat = null;
        try {
            chat = getDao().queryForId(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
        return chat;
    }

    public boolean contains(long msgId) {
        boolean exists = false;
        try {
            exists = getDao().idExists(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
        return exists;
    }

    public List<DBClubChatInfo> getList(List<Long> msgIds) {
        List<DBClubChatInfo> chats = new ArrayList<DBClubChatInfo>();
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
    public Set<Long> getMsgIds(List<Long> msgIds) {
        Set<Long> existing = new HashSet<Long>();
        try {
            QueryBuilder<DBClubChatInfo, Long> builder = getDao().queryBuilder();
            builder.selectColumns("msgid").where().in("msgid", msgIds);
            for (DBClubChatInfo chat : builder.query()) {
                existing.add(chat.getMsgid());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return existing;
    }

    public DBClubChatInfo getLastChat(long clubId) {
        DBClubChatInfo chat = null;
        try {
            chat = getDao().queryBuilder().orderBy("display_order", false).orderBy("createtime", false).where()
                    .eq("clubid", clubId).queryForFirst();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chat;
    }

    /**
     * Up to limit messages older than the one with the given display order and creation time,
     * newest first. displayOrder -1 starts from the newest message.
     */
    public List<DBClubChatInfo> getChatsBefore(long clubId, int displayOrder, long createTime, long limit) {
        List<DBClubChatInfo> chats = null;
        try {
            QueryBuilder<DBClubChatInfo, Long> builder = getDao().queryBuilder().limit(limit)
                    .orderBy("display_order", false).orderBy("createtime", false);
            Where<DBClubChatInfo, Long> where = builder.where();
            if (displayOrder == -1) {
                where.eq("clubid", clubId);
            } else {
                where.and(where.eq("clubid", clubId), where.or(where.lt("display_order", displayOrder),
                        where.and(where.eq("display_order", displayOrder), where.lt("createtime", createTime))));
            }
            chats = builder.query();
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    /**
     * The highest display order stored, from which the display orders of new messages go on.
     */
    public int getMaxDisplayOrder() {
        int max = 0;
        try {
            GenericRawResults<String[]> results = getDao().queryRaw("SELECT MAX(`display_order`) FROM `club_chat_msg_info`");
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
     * Messages still being sent (state 0).
     */
    public List<DBClubChatInfo> getPendingChats() {
        List<DBClubChatInfo> chats = new ArrayList<DBClubChatInfo>();
        try {
            chats = getDao().queryForEq("state", 0);
        } catch (Exception e) {
            Logger.error(e);
        }
        return chats;
    }

    public void deleteChat(long msgId) {
        try {
            getDao().deleteById(msgId);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void deleteAllChats(long clubId) {
        try {
            DeleteBuilder<DBClubChatInfo, Long> builder = getDao().deleteBuilder();
            builder.where().eq("clubid", clubId);
            builder.delete();
            getDao().clearObjectCache();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void deleteAll() {
        try {
            getDao().deleteBuilder().delete();
            getDao().clearObjectCache();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drops what the DAO holds in memory (its object cache), so the next reads see the table.
     */
    public void delete() {
        try {
            getDao().clearObjectCache();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
