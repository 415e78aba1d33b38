/*
 * Replaces the stored banner ads with a new set in a single batch call and reads them all back,
 * reporting failure by a false return or a null list.
 */
package com.veltenex.orm.main;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.Collection;
import java.util.List;

public final class BannerAdManager {

    public BannerAdManager(UserDatabaseManager manager) {
        this.manager = manager;
    }

    final UserDatabaseManager manager;

    public final boolean saveBannerAds(Collection<BBBannerAdInfo> items) {
        boolean result = true;

        try {
            final Dao<BBBannerAdInfo, Integer> dao =
                    manager.database.getBannerAdInfoDao();
            // The assert only checks when assertions are enabled; otherwise an empty collection
            // still reaches the task, which then just empties the table.
            assert items.size() > 0;
            dao.callBatchTasks(new BannerAdSaveTask(this, dao, items));
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }

        return result;
    }

    @Nullable
    public final List<BBBannerAdInfo> getBannerAds() {
        List<BBBannerAdInfo> list = null;
        try {
            list = manager.database.getBannerAdInfoDao().queryForAll();
        } catch (Exception error) {
            Logger.error("Error Occured %s", error);
            Logger.exception(error);
        }
        return list;
    }
}
