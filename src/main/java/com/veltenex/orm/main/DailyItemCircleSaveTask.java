/*
 * Batch body that inserts each given item-circle link in list order, with no check for rows that
 * already exist.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyItemCircleInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DailyItemCircleSaveTask implements Callable<Object> {
    final DailyLifeManager owner;
    final List items;
    final Dao dao;

    DailyItemCircleSaveTask(DailyLifeManager owner, List items, Dao dao) {
        this.owner = owner;
        this.items = items;
        this.dao = dao;
    }

    @Override
    public Object call() throws SQLException {
        Iterator<BBDailyItemCircleInfo> iterator = items.iterator();
        while (iterator.hasNext()) {
            BBDailyItemCircleInfo dailyItemCircleInfo = iterator.next();
            // A failing create throws out of call, so the remaining links are not inserted and the
            // caller's catch logs the error.
            dao.create(dailyItemCircleInfo);
        }
        return null;
    }
}
