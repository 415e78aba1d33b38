package com.veltenex.orm.main;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.util.Logger;

import java.util.List;

/**
 * Wraps the recent chats DAO, keyed by session. Failures are logged; reads then give null (false
 * for isEmpty).
 */
public final class FriendManager {
    final UserDatabaseManager manager;

    public FriendManager(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * The stored record of the session, or a new unsaved one (no content yet) when there is none.
     */
    public final BBRecentInfo get(final String sessionId) {
        BBRecentInfo result = find(sessionId);
        if (result == null) {
            result = new BBRecentInfo();
            result.setSessionId(sessionId);
        }
        return result;
    }

    /** The stored record of the session, or null. */
    public final BBRecentInfo find(final String sessionId) {
        BBRecentInfo result = null;
        try {
            result = this.manager.database.getRecentInfoDao().queryForId(sessionId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final List<BBRecentInfo> getAll() {
        List<BBRecentInfo> results = null;
        try {
            results = this.manager.database.getRecentInfoDao().queryForAll();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    public final boolean isEmpty() {
        boolean result = false;
        try {
            result = this.manager.database.getRecentInfoDao().countOf() == 0;
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final void save(final BBRecentInfo info) {
        try {
            this.manager.database.getRecentInfoDao().createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void remove(final BBRecentInfo info) {
        try {
            this.manager.database.getRecentInfoDao().delete(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void removeByKey(final String sessionId) {
        try {
            this.manager.database.getRecentInfoDao().deleteById(sessionId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
