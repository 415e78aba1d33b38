package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarScoreInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;

public class BarDailyScoreInfoDao extends BaseInfoDao<DBBarScoreInfo, Integer> {
    public BarDailyScoreInfoDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarScoreInfo.class);
    }

    public DBBarScoreInfo get(int barId) {
        try {
            return getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    public void save(DBBarScoreInfo score) {
        try {
            getDao().createOrUpdate(score);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
