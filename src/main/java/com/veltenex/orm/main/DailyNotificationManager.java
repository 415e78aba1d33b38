package com.veltenex.orm.main;

import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.util.Logger;

import java.util.List;

/**
 * Wraps the DAO of the messages from users who are not buddies. Failures are logged.
 */
public final class DailyNotificationManager {
    final UserDatabaseManager manager;

    public DailyNotificationManager(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final void save(final BBNonBuddyChatMsgInfo info) {
        try {
            this.manager.database.getNonBuddyChatMsgInfoDao().createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The newest messages of the user, at most limit of them, newest first; null on failure.
     */
    public final List<BBNonBuddyChatMsgInfo> getMessages(final int userId, final long limit) {
        List<BBNonBuddyChatMsgInfo> results = null;
        try {
            results = this.manager.database.getNonBuddyChatMsgInfoDao().queryBuilder().limit(limit)
                    .orderBy("timestamp", false).where().eq("userid", userId).query();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }
}
