package com.veltenex.orm.main;

import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.util.Logger;

/**
 * Wraps the users' extended info DAO, keyed by user id. Failures are logged.
 */
public final class UserExtendedInfoStore {
    final UserDatabaseManager manager;

    public UserExtendedInfoStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * Null when no row has this id or the lookup fails.
     */
    public final BBUserExtendedInfo getExtendedInfo(final int userId) {
        BBUserExtendedInfo result = null;
        try {
            result = this.manager.database.getUserExtensiveInfoDao().queryForId(userId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final void save(final BBUserExtendedInfo info) {
        try {
            this.manager.database.getUserExtensiveInfoDao().createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
