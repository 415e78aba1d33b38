package com.veltenex.orm.main;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.util.Logger;

import java.util.List;

/**
 * Wraps the Look Around listing DAO: the users the last search listed. Failures are logged.
 */
public final class NonBuddyChatManager {
    final UserDatabaseManager manager;

    public NonBuddyChatManager(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final void save(final List<BBLookAroundInfo> infos) {
        try {
            for (final BBLookAroundInfo info : infos) {
                this.manager.database.getLookAroundInfoDao().createOrUpdate(info);
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Removes every listed user.
     */
    public final void clear() {
        try {
            this.manager.database.getLookAroundInfoDao().deleteBuilder().delete();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
