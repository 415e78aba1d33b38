package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.veltenex.util.Logger;

import java.sql.SQLException;

public class BarCheckInDao extends BaseInfoDao<DBBarCheckIn, Integer> {
    public BarCheckInDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarCheckIn.class);
    }

    public DBBarCheckIn get(int barId) {
        try {
            return getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    public void save(DBBarCheckIn checkIn) {
        try {
            getDao().createOrUpdate(checkIn);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
