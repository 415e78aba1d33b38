/*
 * Reads and writes thread records through the ORMLite Dao supplied by BaseInfoDao, keyed by a long
 * thread id. Every method catches the database exception, logs it and then returns null or does
 * nothing, so callers must handle a null result rather than an exception. Reads for several ids
 * use either one IN query on the thread_id column or separate id lookups inside a single
 * callBatchTasks call. Writes for several rows run createOrUpdate for each row inside
 * callBatchTasks.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadDao extends BaseInfoDao<DBBarThreadInfo, Long> {
    public BarThreadDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarThreadInfo.class);
    }

    public DBBarThreadInfo get(long threadId) {
        try {
            // queryForId yields null when no row has this id, so a null result can mean either
            // "not stored" or "query failed".
            return getDao().queryForId(threadId);

        } catch (SQLException e) {
            Logger.logError(e);
        }

        return null;
    }

    public HashMap<Long, DBBarThreadInfo> get(final List<Long> threadList) {
        HashMap<Long, DBBarThreadInfo> rst = null;
        try {
            final Dao<DBBarThreadInfo, Long> dao = getDao();
            rst = new HashMap<>();
            // The anonymous Callable can only capture an effectively final local, so it fills the
            // map through this copy of rst.
            final HashMap<Long, DBBarThreadInfo> set = rst;
            // Looks up each id separately inside one batch. Ids with no row are left out of the
            // map, and a repeated id just overwrites its own entry. Any exception discards the
            // partial map and the method returns null.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (long threadId : threadList) {
                        DBBarThreadInfo dbThread = dao.queryForId(threadId);
                        if (dbThread != null) {
                            set.put(threadId, dbThread);
                        }
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
            rst = null;
        }

        return rst;
    }

    public DBBarThreadInfo getOrCreate(long threadId) {
        DBBarThreadInfo ret = null;

        try {
            ret = new DBBarThreadInfo(threadId);
            // If a row with this id is already stored, createIfNotExists returns that row.
            // Otherwise it inserts the new object, whose other fields are whatever the
            // DBBarThreadInfo(long) constructor sets, and returns it.
            ret = getDao().createIfNotExists(ret);

        } catch (SQLException e) {
            Logger.logError(e);
            ret = null;
        }

        return ret;
    }

    public void createOrUpdateThreads(final List<DBBarThreadInfo> list) {
        // A null or empty list returns before any batch is opened.
        if (list == null || list.size() == 0)
            return;

        try {
            final Dao<DBBarThreadInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (DBBarThreadInfo thread : list) {
                        dao.createOrUpdate(thread);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public List<DBBarThreadInfo> getThreadList(List<Long> threadIdList) {
        List<DBBarThreadInfo> list = null;

        try {
            // The result holds only ids that have stored rows, in no guaranteed order. It is null
            // on SQLException.
            list = getDao().queryBuilder().where().in("thread_id", threadIdList).query();
        } catch (SQLException e) {
            Logger.logError(e);
        }

        return list;
    }

    public HashMap<Long, DBBarThreadInfo> getThreadsHash(Collection<Long> threadIdList) {
        HashMap<Long, DBBarThreadInfo> rst = null;

        try {
            // A null or empty collection returns null here instead of running an IN query with
            // nothing in it.
            if (threadIdList == null || threadIdList.size() <= 0)
                return null;

            List<DBBarThreadInfo> list = getDao().queryBuilder().where().in("thread_id", threadIdList).query();
            rst = new HashMap<>();
            for (DBBarThreadInfo dbBarThreadInfo : list) {
                // Each entry is keyed by the row's own thread id, so requested ids with no row get
                // no entry.
                rst.put(dbBarThreadInfo.getThreadId(), dbBarThreadInfo);
            }

        } catch (Exception e) {
            Logger.logError(e);
            rst = null;
        }
        return rst;
    }

    public void save(DBBarThreadInfo bar) {
        try {
            // Inserts when no row with this object's id exists, otherwise updates that row.
            getDao().createOrUpdate(bar);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * Null or empty input yields null. Otherwise the query returns the stored threads among the
     * given ids whose liked field equals LIKE_DEFAULT.
     */
    public List<DBBarThreadInfo> getThreadLikeDefaultList(List<Long> tidList) {
        List<DBBarThreadInfo> dbList = null;
        try {
            if (tidList == null || tidList.isEmpty()) {
                return null;
            }
            dbList = getDao().queryBuilder().where().in("thread_id", tidList).and().eq(DBBarThreadInfo.FIELD_NAME_LIKED, DBBarThreadInfo.LIKE_DEFAULT).query();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return dbList;
    }
}
