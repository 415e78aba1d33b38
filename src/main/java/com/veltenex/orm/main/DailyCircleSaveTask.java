/*
 * Batch body that merges incoming circles into the stored table by circle id, inserting circles
 * not yet stored and overwriting four fields of known ones, with one id lookup per item.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyCircleInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DailyCircleSaveTask implements Callable<Object> {
    final DailyLifeManager owner;
    final List items;
    final Dao dao;

    DailyCircleSaveTask(DailyLifeManager owner,List items,Dao dao){
        this.owner = owner;
        this.items = items;
        this.dao = dao;
    }

    @Override
    public Object call() throws SQLException{
        Iterator<BBDailyCircleInfo> iterator = items.iterator();
        BBDailyCircleInfo dailyLifeCircleInfo;
        BBDailyCircleInfo info;
        while (iterator.hasNext()){
            dailyLifeCircleInfo = iterator.next();
            int id = dailyLifeCircleInfo.getCircleId();
            info = (BBDailyCircleInfo)dao.queryForId(id);
            if(info == null){
                dao.create(dailyLifeCircleInfo);
                // Reloads the just-created row so the passed object picks up the values the
                // database holds for it.
                dao.refresh(dailyLifeCircleInfo);
            }
            else{
                // Only description, version, name and flag are copied; every other column of the
                // stored row keeps its value.
                info.setDescription(dailyLifeCircleInfo.getDescription());
                info.setVersion(dailyLifeCircleInfo.getVersion());
                info.setCircleName(dailyLifeCircleInfo.getCircleName());
                info.setFlag(dailyLifeCircleInfo.getFlag());
                dao.update(info);
            }
        }
        return null;
    }

}
