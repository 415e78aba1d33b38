package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.util.Logger;

import java.sql.SQLException;

/**
 * The forum notifications, newest by time.
 */
public class BarNotificationDao extends BaseInfoDao<DBBarNotification, Long> {
    public BarNotificationDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarNotification.class);
    }

    /**
     * The newest notification, or null when there is none.
     */
    public DBBarNotification getLatest() {
        try {
            return getDao().queryBuilder().orderBy("timestamp", false).queryForFirst();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }
}
