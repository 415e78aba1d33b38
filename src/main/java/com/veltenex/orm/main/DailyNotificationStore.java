/*
 * Wraps the daily-notification DAO, reached through the manager's database, with lookups, counts,
 * bulk state changes and deletes. The queries treat state 0 as the pending set and state 1 as the
 * read set. markAllRead moves every state-0 row to state 1, so countPending drops to zero and
 * countRead grows by the same amount. Each method catches any exception, logs it through Logger
 * and falls back to null, 0 or nothing, so a caller cannot tell a failure from an empty result.
 */
package com.veltenex.orm.main;

import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

public final class DailyNotificationStore {
    /**
     * Shared manager whose database field supplies the DAO; each method reads it again, so nothing
     * is cached in this class.
     */
    final UserDatabaseManager manager;

    public DailyNotificationStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * Primary-key lookup that returns null both when no row has that id and when the query throws.
     */
    public final BBDailyNotificationInfo findInfo(final long itemId) {
        BBDailyNotificationInfo result = null;
        try {
            result = this.manager.database.getDailyNotificationInfoDao().queryForId(itemId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Rows with state 0, newest timestamp first; on failure this returns null rather than an empty
     * list.
     */
    public final List<BBDailyNotificationInfo> findPendingInfos() {
        List<BBDailyNotificationInfo> results = null;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            // The false argument selects descending order.
            builder.orderBy("timestamp", false);
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 0);
            results = builder.query();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * A single UPDATE sets state 1 on all rows currently at 0; rows with any other state are left
     * alone.
     */
    public final void markAllRead() {
        try {
            final UpdateBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().updateBuilder();
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 0);
            builder.updateColumnValue("state", 1);
            builder.update();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * createOrUpdate inserts when the id is absent and updates otherwise, so saving the same
     * object twice leaves one row.
     */
    public final void save(final BBDailyNotificationInfo it) {
        try {
            this.manager.database.getDailyNotificationInfoDao().createOrUpdate(it);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns the count of rows removed: 1 when the id existed, and 0 when it did not or when the
     * delete threw.
     */
    public final int deleteInfo(final long itemId) {
        int result = 0;
        try {
            result = this.manager.database.getDailyNotificationInfoDao().deleteById(itemId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * A delete builder with no where clause removes every row in the table.
     */
    public final void clearAll() {
        try {
            this.manager.database.getDailyNotificationInfoDao().deleteBuilder().delete();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Matches on the item_id column, not on the primary key that deleteInfo and existsById use.
     */
    public final void deleteByIds(final List<Long> itemIdList) {
        try {
            final DeleteBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().deleteBuilder();
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.in("item_id", itemIdList);
            builder.delete();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Uses the same filter and ordering as findPendingInfos but reads only the newest row and
     * returns its user id. It returns 0 when there is no pending row or the query fails, so 0 also
     * means no result.
     */
    public final int getPendingUserId() {
        int result = 0;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            builder.orderBy("timestamp", false);
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 0);
            final BBDailyNotificationInfo it = builder.queryForFirst();
            if (it != null) {
                result = it.getUserID();
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Issues a COUNT query instead of loading rows; countRead is the same query with state 1.
     */
    public final long countPending() {
        long result = 0L;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 0);
            result = where.countOf();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final long countRead() {
        long result = 0L;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 1);
            result = where.countOf();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Read rows strictly older than the given timestamp, newest first. With a timestamp of 100, a
     * row at 100 is excluded and a row at 99 is returned.
     */
    public final List<BBDailyNotificationInfo> findReadBefore(final int timestamp) {
        List<BBDailyNotificationInfo> results = null;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            builder.orderBy("timestamp", false);
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("state", 1);
            where.and();
            where.lt("timestamp", timestamp);
            results = builder.query();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * All rows at or after the timestamp, whatever their state, newest first. A row exactly at the
     * timestamp is included, unlike the strict bound in findReadBefore.
     */
    public final List<BBDailyNotificationInfo> findSince(final int timestamp) {
        List<BBDailyNotificationInfo> results = null;
        try {
            final QueryBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().queryBuilder();
            builder.orderBy("timestamp", false);
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.ge("timestamp", timestamp);
            results = builder.query();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * Deletes rows with the given item_id. When isParentId is false, rows whose notification_id
     * equals itemId are kept. For itemId 7, a row with item_id 7 and notification_id 7 survives,
     * while one with notification_id 9 is removed.
     */
    public final void deleteByItemId(final long itemId, final boolean isParentId) {
        try {
            final DeleteBuilder<BBDailyNotificationInfo, Long> builder = this.manager.database
                    .getDailyNotificationInfoDao().deleteBuilder();
            final Where<BBDailyNotificationInfo, Long> where = builder.where();
            where.eq("item_id", itemId);
            if (!isParentId) {
                where.and();
                where.ne("notification_id", itemId);
            }
            builder.delete();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * idExists checks the primary key, not item_id; a failure also yields false.
     */
    public final boolean existsById(final long itemId) {
        boolean result = false;
        try {
            result = this.manager.database.getDailyNotificationInfoDao().idExists(itemId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }
}
