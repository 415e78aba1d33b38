/*
 * Keeps one extra-buddy row per user id, holding a local state, a remote_state, a source, a
 * version and a last_update time. Upsert methods read the row by id, create it when absent and
 * write it back with createOrUpdate. Query methods filter on state and remote_state codes and skip
 * rows whose last_update is -1, which clearLastUpdate sets. Bulk resets run UpdateBuilder
 * statements and then call clearObjectCache, so later queryForId calls do not return cached
 * objects holding old values. Errors are logged and turned into null, zero or false.
 */
package com.veltenex.orm.main;

import AccountBinding.Buddy;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

public final class ExtraBuddyStore {
    final UserDatabaseManager manager;

    public ExtraBuddyStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * For each buddy, loads or creates its row, then sets state and version from the arguments. It
     * maps the provider "mobile" to source 0 and "facebook" to source 1; any other provider leaves
     * source unchanged. An exception stops the loop, so buddies handled before the failing one
     * stay written.
     */
    public final void upsertBuddies(final List<Buddy> buddies, final int state,
                                    final int version) {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            for (final Buddy buddy : buddies) {
                final int id = buddy.userId;
                BBExtraBuddyInfo info = dao.queryForId(id);
                if (info == null) {
                    info = new BBExtraBuddyInfo();
                }
                // Keeps the first-seen time: an existing nonzero last_update is never moved
                // forward here.
                if (info.getLastUpdateTime() == 0) {
                    info.setLastUpdateTime(TimeUtil.currentTime());
                }
                info.setUserId(id);
                info.setState(state);
                info.setVersion(version);
                final String provider = buddy.provider;
                if (provider.equals("mobile")) {
                    info.setSource(0);
                }
                else if (provider.equals("facebook")) {
                    info.setSource(1);
                }
                dao.createOrUpdate(info);
            }
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Same as upsertBuddies, except that one source name applies to the whole list instead of each
     * buddy's provider.
     */
    public final void upsertBuddiesWithSource(final List<Buddy> buddies, final int state,
                                              final int version, final String source) {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            for (final Buddy buddy : buddies) {
                final int id = buddy.userId;
                BBExtraBuddyInfo info = dao.queryForId(id);
                if (info == null) {
                    info = new BBExtraBuddyInfo();
                }
                info.setUserId(id);
                info.setState(state);
                info.setVersion(version);
                if (info.getLastUpdateTime() == 0) {
                    info.setLastUpdateTime(TimeUtil.currentTime());
                }
                if (source.equals("mobile")) {
                    info.setSource(0);
                }
                else if (source.equals("facebook")) {
                    info.setSource(1);
                }
                dao.createOrUpdate(info);
            }
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Returns null when no row exists for the id or the lookup throws.
     */
    public final BBExtraBuddyInfo findExtraBuddy(final int id) {
        BBExtraBuddyInfo result = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            result = dao.queryForId(id);
        }
        catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }
        return result;
    }

    /**
     * Treats 0 for state or remoteState, and -1 for source, as "leave unchanged", and writes the
     * row only when some field actually differs. For example, state 0, remoteState 3 and source -1
     * on a row with remote_state 1 change only remote_state. A missing row is created with the raw
     * arguments, including any 0 or -1, and with version 0.
     */
    public final BBExtraBuddyInfo updateStates(final int id, final int state,
                                               final int remoteState, final int source) {
        BBExtraBuddyInfo result = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final BBExtraBuddyInfo info = dao.queryForId(id);
            if (info != null) {
                // only write back when a field changed
                boolean dirty = false;
                if (state != 0 && info.getState() != state) {
                    info.setState(state);
                    dirty = true;
                }
                if (remoteState != 0 && info.getRemoteState() != remoteState) {
                    info.setRemoteState(remoteState);
                    dirty = true;
                }
                if (source != -1 && info.getSource() != source) {
                    info.setSource(source);
                    dirty = true;
                }
                if (dirty) {
                    dao.update(info);
                }
                // An existing row is returned whether or not anything changed.
                result = info;
            }
            else {
                result = new BBExtraBuddyInfo();
                result.setUserId(id);
                result.setState(state);
                result.setRemoteState(remoteState);
                result.setSource(source);
                result.setVersion(0);
                dao.createOrUpdate(result);
            }
        }
        catch (Exception e) {
            Logger.logException(e);
            // Drops any partly built object so that a failure is signalled by null alone.
            result = null;
        }
        return result;
    }

    /**
     * Writes the state, update time and source of the user's row, creating it if needed. Returns
     * the row, or null on failure.
     */
    public final BBExtraBuddyInfo setExtraInfo(final int id, final int state, final int updateTime,
                                               final int source) {
        BBExtraBuddyInfo result = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            result = dao.queryForId(id);
            if (result == null) {
                result = new BBExtraBuddyInfo();
                result.setUserId(id);
            }
            // Unlike updateStates, every argument is written as given, including 0 or -1.
            result.setState(state);
            result.setLastUpdateTime(updateTime);
            result.setSource(source);
            dao.createOrUpdate(result);
        }
        catch (Exception e) {
            Logger.logException(e);
            result = null;
        }
        return result;
    }

    /**
     * Stores the message and sets last_update to the current time, moving state 2 to 5 and leaving
     * other states as they are. A missing row is not created.
     */
    public final void updateRequestMessage(final int id, final String message) {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final BBExtraBuddyInfo info = dao.queryForId(id);
            if (info != null) {
                info.setRequestMessage(message);
                final int state = info.getState();
                if (state == 2) {
                    info.setState(5);
                }
                info.setLastUpdateTime(TimeUtil.currentTime());
                dao.update(info);
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void touchLastUpdate(final int id) {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final BBExtraBuddyInfo info = dao.queryForId(id);
            if (info != null) {
                info.setLastUpdateTime(TimeUtil.currentTime());
                dao.update(info);
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Rows with state 3 whose remote_state is neither 1 nor 3. The IN list holds one value, so it
     * acts like state = 3.
     */
    public final List<BBExtraBuddyInfo> findRecommended() {
        List<BBExtraBuddyInfo> results = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final ArrayList list = new ArrayList();
            list.add(3);
            final Where<BBExtraBuddyInfo, Integer> where = dao.queryBuilder().where();
            where.in("state", list);
            where.and();
            where.ne("remote_state", 1);
            where.and();
            where.ne("remote_state", 3);
            results = where.query();
        }
        catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }
        return results;
    }

    /**
     * Uses the same filter as findRecommended but returns a COUNT, so the two conditions must be
     * changed together.
     */
    public final long countRecommended() {
        long result = 0L;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final ArrayList list = new ArrayList();
            list.add(3);
            final Where<BBExtraBuddyInfo, Integer> where = dao.queryBuilder().where();
            where.in("state", list);
            where.and();
            where.ne("remote_state", 1);
            where.and();
            where.ne("remote_state", 3);
            result = where.countOf();
        }
        catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }
        return result;
    }

    /**
     * Rows with the given remote_state, skipping those whose last_update is -1.
     */
    public final List<BBExtraBuddyInfo> findByRemoteState(final int remoteState) {
        List<BBExtraBuddyInfo> results = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final QueryBuilder<BBExtraBuddyInfo, Integer> qb = dao.queryBuilder();
            final Where<BBExtraBuddyInfo, Integer> where = qb.where();
            where.eq("remote_state", remoteState);
            where.and();
            where.ne("last_update", -1);
            results = qb.query();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * Filters on the given remote_state and skips rows whose last_update is -1.
     */
    public final long countByRemoteState(final int remoteState) {
        long result = 0L;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final QueryBuilder<BBExtraBuddyInfo, Integer> qb = dao.queryBuilder();
            final Where<BBExtraBuddyInfo, Integer> where = qb.where();
            where.eq("remote_state", remoteState);
            where.and();
            where.ne("last_update", -1);
            result = where.countOf();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Rows with state 5 whose last_update is not -1, most recently updated first.
     */
    public final List<BBExtraBuddyInfo> findAcceptedOrdered(final int business) {
        List<BBExtraBuddyInfo> results = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final QueryBuilder<BBExtraBuddyInfo, Integer> qb = dao.queryBuilder();
            final Where<BBExtraBuddyInfo, Integer> where = qb.where();
            where.eq("state", 5);
            where.and();
            where.ne("last_update", -1);
            qb.orderBy("last_update", false);
            results = qb.query();
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
        return results;
    }

    /**
     * Filters on the user_id column instead of calling queryForId, so the result is a list.
     */
    public final List<BBExtraBuddyInfo> findByUserId(final int userId) {
        List<BBExtraBuddyInfo> results = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final QueryBuilder<BBExtraBuddyInfo, Integer> qb = dao.queryBuilder();
            final Where<BBExtraBuddyInfo, Integer> where = qb.where();
            where.eq("user_id", userId);
            results = qb.query();
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
        return results;
    }

    /**
     * Records an outgoing request by setting remote_state 3, the message, source, distance and
     * current time, creating the row if needed. Returns true when remote_state was already 3
     * before the call. It returns false for a first request or on failure.
     */
    public final boolean markRequested(final int userId, final String requestMessage,
                                       final int source, final float distance) {
        boolean result = false;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            BBExtraBuddyInfo info = dao.queryForId(userId);
            if (info == null) {
                info = new BBExtraBuddyInfo();
                info.setUserId(userId);
            }
            // Must be read before the overwrite on the next line, after which remote_state would
            // be 3 in every case.
            result = (info.getRemoteState() == 3);
            info.setRemoteState(3);
            info.setRequestMessage(requestMessage);
            info.setSource(source);
            info.setLastUpdateTime(TimeUtil.currentTime());
            info.setDistance(distance);
            dao.createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
        return result;
    }

    /**
     * Turns every remote_state 3 back to 1 in a single statement.
     */
    public final void resetRemoteStates() {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            final UpdateBuilder<BBExtraBuddyInfo, Integer> ub = dao.updateBuilder();
            ub.updateColumnValue("remote_state", 1);
            final Where<BBExtraBuddyInfo, Integer> where = ub.where();
            where.eq("remote_state", 3);
            ub.update();
            // The UPDATE runs in the database and does not touch objects held in the DAO cache, so
            // the cache is dropped to stop later reads from returning the old remote_state.
            dao.clearObjectCache();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Runs three statements in order: state 3 becomes 4, then remote_state 1 or 3 becomes 0, then
     * remote_state 2 or 5 becomes 0. The object cache is cleared after all three.
     */
    public final void resetStaleStates() {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> ub = dao.updateBuilder();
            ub.updateColumnValue("state", 4);
            Where<BBExtraBuddyInfo, Integer> where = ub.where();
            where.eq("state", 3);
            ub.update();
            // A new builder starts each statement without the column value or conditions of the
            // previous one.
            ub = dao.updateBuilder();
            ub.updateColumnValue("remote_state", 0);
            where = ub.where();
            where.eq("remote_state", 1);
            where.or();
            where.eq("remote_state", 3);
            ub.update();
            ub = dao.updateBuilder();
            ub.updateColumnValue("remote_state", 0);
            where = ub.where();
            where.eq("remote_state", 2);
            where.or();
            where.eq("remote_state", 5);
            ub.update();
            dao.clearObjectCache();
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Sets last_update to -1, which the last_update-filtered queries skip. The first statement
     * covers rows with remote_state 1, 3 or 4, and the second covers rows with state 5.
     */
    public final void clearLastUpdate() {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = this.manager.database.getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> ub = dao.updateBuilder();
            ub.updateColumnValue("last_update", -1);
            Where<BBExtraBuddyInfo, Integer> where = ub.where();
            where.eq("remote_state", 1);
            where.or();
            where.eq("remote_state", 3);
            where.or();
            where.eq("remote_state", 4);
            ub.update();
            ub = dao.updateBuilder();
            ub.updateColumnValue("last_update", -1);
            where = ub.where();
            where.eq("state", 5);
            ub.update();
            dao.clearObjectCache();
        }
        catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Sets state 4 and remote_state 0 for one user; resetByUserIds sets state 0 instead.
     */
    public final void resetByUserId(final int uid) {
        try {
            final UpdateBuilder<BBExtraBuddyInfo, Integer> builder = this.manager.database
                    .getExtraBuddyDao().updateBuilder();
            builder.updateColumnValue("state", 4);
            builder.updateColumnValue("remote_state", 0);
            final Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.eq("user_id", uid);
            builder.update();
            // as in resetRemoteStates: the cached row would still show the old states
            this.manager.database.getExtraBuddyDao().clearObjectCache();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Multi-user reset that writes state 0, not the 4 used by resetByUserId, and remote_state 0
     * for every user id in the list.
     */
    public final void resetByUserIds(final List<Integer> uidList) {
        try {
            final UpdateBuilder<BBExtraBuddyInfo, Integer> builder = this.manager.database
                    .getExtraBuddyDao().updateBuilder();
            builder.updateColumnValue("state", 0);
            builder.updateColumnValue("remote_state", 0);
            final Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.in("user_id", uidList);
            builder.update();
            this.manager.database.getExtraBuddyDao().clearObjectCache();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
