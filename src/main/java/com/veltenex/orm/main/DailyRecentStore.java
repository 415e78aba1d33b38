/*
 * Writes and removes rows of the daily-life recent table through the manager's DAO, logging and
 * swallowing any failure. Bulk inserts go through a RecentBatchTask run inside callBatchTasks, so
 * the createOrUpdate for each item runs as one batch.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

public final class DailyRecentStore {
    final UserDatabaseManager manager;

    public DailyRecentStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final void addRecentItems(final List<Long> recentIds, final int dailyItemType) {
        try {
            final Dao<BBDailyLifeRecentInfo, Long> dao = this.manager.database.getDailyRecentDao();
            // The task does the per-item work. An exception from any item ends the whole batch
            // call and is logged below.
            dao.callBatchTasks(new RecentBatchTask(this, recentIds, dailyItemType, dao));
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Removes every row whose itemType column equals the argument.
     */
    public final void deleteByItemType(final int itemType) {
        try {
            final DeleteBuilder<BBDailyLifeRecentInfo, Long> builder = this.manager.database.getDailyRecentDao()
                    .deleteBuilder();
            final Where<BBDailyLifeRecentInfo, Long> where = builder.where();
            where.eq("itemType", itemType);
            builder.delete();
        }
        catch (final Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteRecentIds(final List<Long> recentIds) {
        try {
            this.manager.database.getDailyRecentDao().deleteIds(recentIds);
        }
        catch (final Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns true only when the row with id recentId exists and its update succeeded; a missing
     * row or any exception gives false.
     */
    public final boolean updateItemInfoId(final long recentId, final long itemId) {
        try {
            final Dao<BBDailyLifeRecentInfo, Long> dao = this.manager.database.getDailyRecentDao();
            final BBDailyLifeRecentInfo info = dao.queryForId(recentId);
            if (info != null) {
                info.setItemInfoId(itemId);
                dao.update(info);
                return true;
            }
        }
        catch (final Exception e) {
            Logger.logException(e);
        }
        return false;
    }
}
