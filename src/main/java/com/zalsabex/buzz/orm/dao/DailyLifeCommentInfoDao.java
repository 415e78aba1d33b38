/*
 * Keeps comment rows for daily-life posts in the local database through ORMLite, keyed by a long
 * comment id and grouped under a post by the buzz_id column. Methods take the Dao from getDao(),
 * run one query or write, and catch SQLException by logging it through mLogger, so callers get
 * null or nothing instead of an exception. A comment_type of 0 splits the rows of one post into
 * those getAllComments returns and the rest, which getAllLikes returns.
 */
package com.zalsabex.buzz.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.ILoggingAPI;
import com.zalsabex.buzz.orm.DatabaseHelper;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DailyLifeCommentInfoDao extends BaseInfoDao<BBDailyCommentInfo, Long>
{

	/**
	 * Logger shared by every catch block in this class.
	 */
	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public DailyLifeCommentInfoDao(DatabaseHelper databaseHelper)
	{
		super(databaseHelper, BBDailyCommentInfo.class);
	}

	@Nullable
	public BBDailyCommentInfo get(long commentId)
	{
		// Stays null both when no row has this id and when the query fails, so callers cannot tell
		// the two apart.
		BBDailyCommentInfo userInfo = null;
		try
		{
			userInfo = getDao().queryForId(commentId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return userInfo;
	}

	public void save(BBDailyCommentInfo commentInfo)
	{
		try
		{
			getDao().createOrUpdate(commentInfo);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public int remove(long commentId)
	{
		try
		{
			getDao().deleteById(commentId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return 0;
	}

	public int remove(BBDailyCommentInfo commentInfo)
	{
		return remove(commentInfo.getCommentId());
	}

	public BBDailyCommentInfo getOrCreate(long commentId)
	{
		// createIfNotExists returns the stored row when this id already exists; otherwise it
		// inserts this object, which carries only the id, and returns it.
		BBDailyCommentInfo temp = new BBDailyCommentInfo();
		temp.setCommentId(commentId);
		try
		{
			return getDao().createIfNotExists(temp);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	public void updateCommentsList(final List<BBDailyCommentInfo> commentInfoList)
	{
		if (commentInfoList != null && commentInfoList.size() > 0)
		{
			try
			{
				final Dao<BBDailyCommentInfo, Long> dao = getDao();
				// Running every createOrUpdate inside callBatchTasks lets ORMLite group the writes
				// instead of committing each one alone; a failure part way is logged by the outer
				// catch.
				dao.callBatchTasks(new Callable<Void>()
				{
					public Void call() throws SQLException
					{
						for (BBDailyCommentInfo item : commentInfoList)
						{
							dao.createOrUpdate(item);
						}
						return null;
					}
				});
			} catch (Exception e)
			{
				mLogger.exception(e);
			}
		}
	}

	public void deleteAll(long feeds_id)
	{
		try
		{
			final Dao<BBDailyCommentInfo, Long> dao = getDao();
			DeleteBuilder<BBDailyCommentInfo, Long> deleteBuilder = dao.deleteBuilder();
			Where<BBDailyCommentInfo, Long> where = deleteBuilder.where();
			where.eq("buzz_id", feeds_id);
			deleteBuilder.delete();
			// Rows removed through a DeleteBuilder bypass the Dao's object cache, so the cache is
			// cleared to keep deleted comments from being served again.
			dao.clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public List<BBDailyCommentInfo> getAllLikes(long feeds_id)
	{
		List<BBDailyCommentInfo> result = null;
		try
		{
			QueryBuilder<BBDailyCommentInfo, Long> qb = getDao().queryBuilder();
			Where<BBDailyCommentInfo, Long> where = qb.where();
			where.eq("buzz_id", feeds_id);
			where.and().ne("comment_type", 0);
			result = qb.query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return result;
	}

	public List<BBDailyCommentInfo> getAllComments(int cat, long feeds_id)
	{
		List<BBDailyCommentInfo> result = null;
		try
		{
			QueryBuilder<BBDailyCommentInfo, Long> qb = getDao().queryBuilder();
			Where<BBDailyCommentInfo, Long> where = qb.where();
			where.eq("buzz_id", feeds_id);
			where.and().eq("comment_type", 0);
			result = qb.query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return result;
	}
}
