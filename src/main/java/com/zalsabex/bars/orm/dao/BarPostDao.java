package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for stored post rows keyed by post id. Failures are logged; a failed read gives null.
 */
public class BarPostDao extends BaseInfoDao<DBBarPostInfo, Long> {
    public BarPostDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarPostInfo.class);
    }

    public DBBarPostInfo get(long postId) {
        try {
            return getDao().queryForId(postId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Ids with no stored row are left out of the map.
     */
    public HashMap<Long, DBBarPostInfo> get(List<Long> postIds) {
        HashMap<Long, DBBarPostInfo> map = new HashMap<Long, DBBarPostInfo>();
        try {
            for (DBBarPostInfo post : getDao().queryBuilder().where().in("post_id", postIds).query()) {
                map.put(post.getPostId(), post);
            }
        } catch (SQLException e) {
            Logger.logError(e);
            return null;
        }
        return map;
    }

    public void insert(DBBarPostInfo post) {
        try {
            getDao().createIfNotExists(post);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void save(DBBarPostInfo post) {
        try {
            getDao().createOrUpdate(post);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void saveAll(final List<DBBarPostInfo> posts) {
        try {
            final Dao<DBBarPostInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarPostInfo post : posts) {
                        dao.createOrUpdate(post);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
