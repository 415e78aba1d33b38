package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for stored bars keyed by bar id.
 */
public class BarInfoDao extends BaseInfoDao<DBBarInfo, Integer> {
    public BarInfoDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarInfo.class);
    }

    public DBBarInfo get(int barId) {
        try {
            return getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * The stored bar, or a new empty row for it.
     */
    public DBBarInfo getOrCreate(int barId) {
        try {
            return getDao().createIfNotExists(new DBBarInfo(barId));
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return new DBBarInfo(barId);
    }

    public void createOrUpdateBarInfos(List<DBBarInfo> bars) {
        try {
            for (DBBarInfo bar : bars) {
                getDao().createOrUpdate(bar);
            }
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
