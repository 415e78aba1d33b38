/*
 * Groups the daily-life tables of the current user database: circles, their version marker, links
 * between items and circles, and circle members. Each method fetches its DAO from the owning
 * manager at call time and logs failures instead of throwing, so readers return null on error.
 * Bulk writes of circles and item links run as batch tasks through the helper task classes, while
 * member sync compares a new list per circle against the members known to DailyCircleUserManager
 * and inserts or deletes only the difference.
 */
package com.veltenex.orm.main;

import android.util.SparseArray;

import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.bean.BBDailyCircleVersionInfo;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.dailylife.DailyCircleUserManager;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DailyLifeManager {
    final UserDatabaseManager manager;

    /**
     * Runs the daily-life table check once, at construction, and only when a helper is already
     * open.
     */
    public DailyLifeManager(UserDatabaseManager manager) {
        this.manager = manager;
        if(manager.database != null) {
            try {
                manager.database.checkForDailylifeDb();
            } catch (Exception e) {
                    Logger.exception(e);
            }
        }
    }

    /**
     * 获取flag为1的dailylife_circle
     */
    public final List<BBDailyCircleInfo> getDailyCircles() {
        List<BBDailyCircleInfo> dailyLifeList = null;
        try {
            Dao<BBDailyCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleDao();
            dailyLifeList = dailyLifeDao.queryForEq("flag", 1);

        } catch (Exception e) {

             Logger.exception(e);
        }

        return dailyLifeList;
    }

    /**
     * 删除
     */
    public final void deleteDailyCircle(int dailyLifeCircleId) {
        try {
            Dao<BBDailyCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleDao();
            dailyLifeDao.deleteById(dailyLifeCircleId);
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * 清空Circle
     */
    public final void clearDailyCircles() {
        try {
            Dao<BBDailyCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleDao();
            DeleteBuilder<BBDailyCircleInfo, Integer> deleteBuilder = dailyLifeDao.deleteBuilder();
            // A delete builder with no where clause removes every circle row in one statement.
            deleteBuilder.delete();
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * 保存dailylife_circle数据
     */
    public final void saveDailyCircles(List<BBDailyCircleInfo> dailyLifeCircleList) {
        try {
            Dao<BBDailyCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleDao();
            // Circles already stored but missing from the list stay in the table; the task only
            // inserts or updates.
            dailyLifeDao.callBatchTasks(new DailyCircleSaveTask(this, dailyLifeCircleList, dailyLifeDao));
        } catch (Exception e) {
             Logger.exception(e);
        }
    }


    /**
     * Upserts the single version row whose key is the fixed tag "circle.tag"; getCircleVersion
     * reads the same row.
     */
    public final void saveCircleVersion(int version) {
        try {
            Dao<BBDailyCircleVersionInfo, String> dailyLifeDao = manager.database.getDailyLifeCircleVersionDao();
            BBDailyCircleVersionInfo dailyLifeCircleVersionInfo = dailyLifeDao.queryForId("circle.tag");
            if (dailyLifeCircleVersionInfo != null) {
                dailyLifeCircleVersionInfo.setVersion(version);
                dailyLifeDao.update(dailyLifeCircleVersionInfo);
            } else {
                dailyLifeCircleVersionInfo = new BBDailyCircleVersionInfo();
                dailyLifeCircleVersionInfo.setVersion(version);
                dailyLifeCircleVersionInfo.setVersionTag("circle.tag");
                dailyLifeDao.create(dailyLifeCircleVersionInfo);
            }
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * 获取某个Discussion下的所有circle关联
     */
    public final List<BBDailyItemCircleInfo> getDailyItemCircles(Long discussionId) {
        List<BBDailyItemCircleInfo> list = null;
        try {
            Dao<BBDailyItemCircleInfo, Integer> dailyLifeItemCircleDao = manager.database.getDailyLifeItemCircleDao();
            list = dailyLifeItemCircleDao.queryForEq("item_id", discussionId);
        } catch (Exception e) {
             Logger.exception(e);
        }
        return list;
    }

    /**
     * 通过id获取circle
     */
    public final BBDailyCircleInfo getDailyCircle(Integer circleId) {

        BBDailyCircleInfo circle = null;
        try {
            Dao<BBDailyCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleDao();
            // Null when no circle has this id or the lookup fails.
            circle = dailyLifeDao.queryForId(circleId);
        } catch (Exception e) {

             Logger.exception(e);

        }

        return circle;
    }

    public final void deleteDailyItemCircles(Collection<BBDailyItemCircleInfo> list) {
        Dao<BBDailyItemCircleInfo, Integer> dailyLifeDao;
        try {
            dailyLifeDao = manager.database.getDailyLifeItemCircleDao();
            // Passes the whole collection to one DAO delete call.
            dailyLifeDao.delete(list);
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    public final void saveDailyItemCircles(List<BBDailyItemCircleInfo> discussionCircleList) {
        try {
            Dao<BBDailyItemCircleInfo, Integer> dailyLifeDao = manager.database.getDailyLifeItemCircleDao();
            // Links already stored are not checked for; the task only inserts.
            dailyLifeDao.callBatchTasks(new DailyItemCircleSaveTask(this, discussionCircleList, dailyLifeDao));
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * Returns 0 both when no version row exists and when the lookup fails, so callers cannot tell
     * the two apart.
     */
    public final int getCircleVersion() {
        try {
            Dao<BBDailyCircleVersionInfo, String> dailyLifeDao = manager.database.getDailyLifeCircleVersionDao();
            BBDailyCircleVersionInfo dailyLifeCircleVersionInfo = dailyLifeDao.queryForId("circle.tag");
            if (dailyLifeCircleVersionInfo != null) {
                return dailyLifeCircleVersionInfo.getVersion();
            }
        } catch (Exception e) {
             Logger.exception(e);
        }
        return 0;
    }

    /**
     * 同步(add & delete)User
     */
    public final void saveCircleUsers(SparseArray<List<BBDailyCircleUserInfo>> listUser) {
        try {
            // Each key is a circle id and its value is treated as the complete new member list,
            // since old members missing from it are deleted.
            int size = listUser.size();

            for (int i = 0; i < size; i++) {
                int key = listUser.keyAt(i);
                // The old members come from DailyCircleUserManager's view, not from a query of the
                // table here.
                Collection<BBDailyCircleUserInfo> oldCollection = DailyCircleUserManager.getInstance().getCircleUsers(Integer.valueOf(key));
                List<BBDailyCircleUserInfo> list = listUser.get(key);
                List<BBDailyCircleUserInfo> add = new ArrayList<BBDailyCircleUserInfo>();
                List<BBDailyCircleUserInfo> delete = new ArrayList<BBDailyCircleUserInfo>();
                // Holds the members present in both the old collection and the new list.
                List<BBDailyCircleUserInfo> union = new ArrayList<BBDailyCircleUserInfo>();
                // A null old collection or new list makes these calls throw, which the outer catch
                // logs and which ends the loop for the remaining circles.
                union.addAll(oldCollection);
                // Matching uses the bean's equals. Example: old {A, B, C} and new {B, C, D} give
                // {B, C} here, then add {D} and delete {A}.
                union.retainAll(list);
                add.addAll(list);
                add.removeAll(union);
                delete.addAll(oldCollection);
                delete.removeAll(union);
                if (!add.isEmpty()) {
                    insertCircleUsers(add);
                }
                if (!delete.isEmpty()) {
                    try {
                        // A failed delete is caught here so the loop moves on to the next circle.
                        manager.database.getDailyLifeCircleUserDao().delete(delete);
                    } catch (Exception e) {
                         Logger.exception(e);
                    }

                }

            }
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * 插入到数据库
     */
    private void insertCircleUsers(List<BBDailyCircleUserInfo> list) {

        // Rows are created one at a time outside a batch; an exception stops at the failing row
        // and leaves earlier rows inserted.
        try {
            Dao<BBDailyCircleUserInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleUserDao();
            for (BBDailyCircleUserInfo dailyLifeCircleUserInfo : list) {
                dailyLifeDao.create(dailyLifeCircleUserInfo);
            }
        } catch (Exception e) {
             Logger.exception(e);
        }
    }

    /**
     * 获取circle下的users
     */
    public final List<BBDailyCircleUserInfo> getCircleUsers(int circleId) {
        List<BBDailyCircleUserInfo> list = null;
        try {
            Dao<BBDailyCircleUserInfo, Integer> dailyLifeDao = manager.database.getDailyLifeCircleUserDao();
            // Members are matched by the circle_info column holding the circle id.
            list = dailyLifeDao.queryForEq("circle_info", circleId);
        } catch (Exception e) {

             Logger.exception(e);
        }

        return list;
    }

}
