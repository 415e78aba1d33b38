package com.veltenex.orm.main;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.util.Logger;

import java.util.Collection;
import java.util.List;

/**
 * Wraps the users' location DAO, keyed by user id. Failures are logged.
 */
public final class UserGeoInfoStore {
    final UserDatabaseManager manager;

    public UserGeoInfoStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * Null when no location is stored for the user or the lookup fails.
     */
    public final BBUserGeoInfo getGeoInfo(final int userId) {
        BBUserGeoInfo result = null;
        try {
            result = this.manager.database.getUserGeoInfoDao().queryForId(userId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final void saveAll(final List<BBUserGeoInfo> geoInfos) {
        try {
            for (final BBUserGeoInfo info : geoInfos) {
                this.manager.database.getUserGeoInfoDao().createOrUpdate(info);
            }
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteGeoInfos(final Collection<Integer> userIds) {
        try {
            this.manager.database.getUserGeoInfoDao().deleteIds(userIds);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
