/*
 * Adds one link row between a daily item and a circle to the current user database, logging rather
 * than throwing when the insert fails.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.util.Logger;

public final class DailyItemCircleManager {

    /**
     * manager
     */
    final UserDatabaseManager manager;

    public DailyItemCircleManager(UserDatabaseManager manager) {
        this.manager = manager;
    }

    /**
     * add daily item circle
     */
    public final void addDailyItemCircle(BBDailyItemCircleInfo dailyItemCircleInfo) {
        try {
            manager.database.getDailyLifeItemCircleDao().create(dailyItemCircleInfo);
        } catch (Exception e) {
             Logger.exception(e);
        }
    }
}
