/*
 * Stores daily comment rows keyed by a long comment id, with single-row reads and writes plus
 * batch helpers that hand callables to callBatchTasks. Each method catches and logs its
 * exceptions, so callers see null, zero or no effect instead of a failure.
 */
package com.veltenex.orm.main;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.Collection;
import java.util.List;

public final class DailyCommentDao extends BaseDao<BBDailyCommentInfo, Long>
{

    public DailyCommentDao(BBDatabaseHelper helper)
    {
        super(helper, BBDailyCommentInfo.class);
    }

    public final void saveComment(BBDailyCommentInfo commentInfo)
    {
        try
        {
            Dao dao = getDao();
            dao.createOrUpdate(commentInfo);
        }
        catch (Exception e)
        {
            Logger.error("BBDailyCommentInfo save:%s", e.toString());
        }
    }

    /**
     * Wraps the runnable in DailyCommentRunTask so its work runs in one batch; anything it throws
     * is logged here and not passed on.
     */
    public final void runInBatch(Runnable runTask)
    {
        try
        {
            Dao dao = getDao();
            dao.callBatchTasks(new DailyCommentRunTask(this, runTask));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that id or the delete fails.
     */
    public final int deleteComment(long commentId)
    {
        int deleteCount = 0;
        try
        {
            Dao dao = getDao();
            deleteCount = dao.deleteById(Long.valueOf(commentId));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return deleteCount;
    }

    /**
     * Moves a comment to a new primary key and returns it; when nothing exists under the old id it
     * falls back to the row stored under the new id, so repeating a call with the same pair
     * returns the same row. Null when neither id exists or on failure.
     */
    public final BBDailyCommentInfo updateCommentId(long commentId, long newCommentId)
    {
        BBDailyCommentInfo commentInfo = null;

        try
        {
            Dao dao = getDao();
            commentInfo = (BBDailyCommentInfo)dao.queryForId(Long.valueOf(commentId));
            if (commentInfo != null)
            {
                dao.updateId(commentInfo, Long.valueOf(newCommentId));
                // Keeps the returned object's id in line with the row that updateId just rekeyed.
                commentInfo.setCommentId(newCommentId);
            }
            else
            {
                commentInfo = (BBDailyCommentInfo)dao.queryForId(Long.valueOf(newCommentId));
            }

            // Logged whenever no exception occurs, including when neither id matched and null is
            // returned.
            String logTxt = (new StringBuilder("successfully update the comment with ID ")).append(commentId).toString();
            Logger.debug(logTxt);
        }
        catch (Exception e)
        {
            Logger.error(e);
            commentInfo = null;
        }
        return commentInfo;
    }

    public final void deleteCommentsByItemIds(List<Long> itemIds)
    {
        try
        {
            Dao dao = getDao();
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.in("item_id", itemIds);
            deleteBuilder.delete();
            // The delete builder bypasses the DAO's object cache, so the cache is cleared to stop
            // later reads returning comments that no longer exist.
            dao.clearObjectCache();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public final void updateComments(Collection<BBDailyCommentInfo> updateList)
    {
        try
        {
            Dao dao = getDao();
            // Each comment is updated in turn inside one batch; a failing update stops the
            // remaining ones and is logged here.
            dao.callBatchTasks(new DailyCommentUpdateTask(this, updateList, dao));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public final BBDailyCommentInfo getComment(long commentId)
    {
        BBDailyCommentInfo commentInfo = null;
        try
        {
            Dao dao = getDao();
            commentInfo = (BBDailyCommentInfo)dao.queryForId(Long.valueOf(commentId));
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return commentInfo;
    }

    public final void addComment(BBDailyCommentInfo comment)
    {
        try
        {
            Dao dao = getDao();
            dao.create(comment);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Returns rows whose state column equals 1; null on failure.
     */
    public final List<BBDailyCommentInfo> getCommentsByState()
    {
        List commentList = null;
        try
        {
            Dao dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("state", Integer.valueOf(1));
            commentList = queryBuilder.query();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        return commentList;
    }
}
