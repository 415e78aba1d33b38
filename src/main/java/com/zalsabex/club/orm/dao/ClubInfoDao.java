package com.zalsabex.club.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.util.Logger;

/**
 * DAO for the clubs' profiles keyed by club id. Errors are logged; a club not found is null.
 */
public final class ClubInfoDao extends BaseInfoDao<DBClubInfo, Integer> {

    public ClubInfoDao(DatabaseHelper helper) {
        super(helper, DBClubInfo.class);
    }

    public DBClubInfo get(int clubId) {
        try {
            return getDao().queryForId(clubId);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public void save(DBClubInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.error("save DBClubInfo:%s", e.toString());
        }
    }
}
