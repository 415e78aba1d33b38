package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;

/**
 * DAO for users' standing in bars, one row per bar and user.
 */
public class BarMemberDao extends BaseInfoDao<DBBarMemberInfo, String> {
    public BarMemberDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarMemberInfo.class);
    }

    public DBBarMemberInfo get(int barId, int userId) {
        try {
            return getDao().queryForId(DBBarMemberInfo.key(barId, userId));
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * The stored row, or a new one with no role (not a member).
     */
    public DBBarMemberInfo getOrCreate(int barId, int userId) {
        DBBarMemberInfo member = get(barId, userId);
        return member != null ? member : new DBBarMemberInfo(barId, userId);
    }

    public void save(DBBarMemberInfo member) {
        try {
            getDao().createOrUpdate(member);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
