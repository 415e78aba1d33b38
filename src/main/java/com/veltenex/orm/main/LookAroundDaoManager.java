package com.veltenex.orm.main;

import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the pending task DAO: work kept over a restart until it is done. Failures are logged.
 */
public final class LookAroundDaoManager {
    final UserDatabaseManager manager;

    public LookAroundDaoManager(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final void addTask(final int taskType, final String extra) {
        try {
            final BBPendingTaskInfo info = new BBPendingTaskInfo();
            info.setTaskType(taskType);
            info.setStringExtra(extra);
            this.manager.database.getPendingTaskInfoDao().create(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Never null: a failed query gives an empty list.
     */
    public final List<BBPendingTaskInfo> getTasks(final int taskType) {
        List<BBPendingTaskInfo> results = new ArrayList<BBPendingTaskInfo>();
        try {
            results = this.manager.database.getPendingTaskInfoDao().queryForEq("task_type", taskType);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    public final void deleteTasks(final List<BBPendingTaskInfo> tasks) {
        try {
            this.manager.database.getPendingTaskInfoDao().delete(tasks);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
