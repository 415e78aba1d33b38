/*
 * Keeps daily-life notification rows in the local database through ORMLite, keyed by a long
 * notification id and ordered by a timestamp column. Beyond lookups, saves and deletes, it pages
 * through rows newest first, counts rows since a time, selects rows by their state value and marks
 * older rows read by setting state to 1. Rows tied to a post carry its id in item_id, which
 * removeForPost uses when DailyLifeItemDao deletes posts. Failures are caught and logged through
 * mLogger, so callers get null, 0, false or nothing instead of an exception.
 */
package com.zalsabex.buzz.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.ILoggingAPI;
import com.zalsabex.buzz.orm.DatabaseHelper;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DailyNotificationInfoDao extends BaseInfoDao<BBDailyNotificationInfo, Long>
{

	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public DailyNotificationInfoDao(DatabaseHelper databaseHelper)
	{
		super(databaseHelper, BBDailyNotificationInfo.class);
	}

	@Nullable
	public BBDailyNotificationInfo get(long msgId)
	{
		BBDailyNotificationInfo userInfo = null;
		try
		{
			userInfo = getDao().queryForId(msgId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return userInfo;
	}

	public void save(BBDailyNotificationInfo msgInfo)
	{
		try
		{
			getDao().createOrUpdate(msgInfo);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public int remove(Long itemId)
	{
		int numRows = 0;
		try
		{
			// Number of rows deleted: 0 when no row has this id.
			numRows = getDao().deleteById(itemId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return numRows;
	}

	public int remove(BBDailyNotificationInfo msgItem)
	{
		int numRows = 0;
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			numRows = dao.delete(msgItem);
			// The object cache is cleared after the delete, so later lookups read the table, not a
			// cached copy of the removed row.
			dao.clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return numRows;
	}

	public int remove(Long itemId, boolean isClubChat)
	{
		// Delegates to remove(Long), which deletes by id alone.
		return remove(itemId);
	}

	public int remove(List<Long> msgIds)
	{
		try
		{
			getDao().deleteIds(msgIds);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return 0;
	}

	public BBDailyNotificationInfo getOrCreate(Long msgId)
	{
		BBDailyNotificationInfo temp = null;
		try
		{
			// Built with only the id set; if a row with this id exists, createIfNotExists returns
			// the stored row instead and leaves it unchanged.
			temp = new BBDailyNotificationInfo();
			temp.setNotificationId(msgId);
			return getDao().createIfNotExists(temp);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	/**
	 * Newest first by "timestamp".
	 */
	@Nullable
	public List<BBDailyNotificationInfo> getAllMessages()
	{
		List<BBDailyNotificationInfo> lst = null;
		try
		{
			QueryBuilder<BBDailyNotificationInfo, Long> qb = getDao().queryBuilder();
			qb.orderBy("timestamp", false);
			lst = qb.query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return lst;
	}

	/**
	 * A lastMsgTimestamp of 0 asks for the first page. Otherwise only rows strictly older are
	 * returned: with pageSize 20 and a last timestamp of 1000, the next page holds up to 20 rows
	 * with timestamp < 1000. Other rows that share timestamp 1000 but fell past the earlier page
	 * are never returned.
	 */
	public List<BBDailyNotificationInfo> queryMoreChatHistory(long lastMsgTimestamp, Long pageSize)
	{
		List<BBDailyNotificationInfo> msgList = null;
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			if (lastMsgTimestamp == 0)
			{
				msgList = dao.queryBuilder().limit(pageSize).orderBy("timestamp", false).query();
			} else
			{
				msgList = dao.queryBuilder().limit(pageSize).orderBy("timestamp", false).where().lt("timestamp", lastMsgTimestamp).query();
			}
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return msgList;
	}

	public long queryCountableClubChatList(long sinceTime)
	{
		long count = 0;
		try
		{
			QueryBuilder<BBDailyNotificationInfo, Long> qb = getDao().queryBuilder();
			// Counts rows at or after sinceTime: a row stamped exactly sinceTime is included.
			qb.where().ge("timestamp", sinceTime);
			List<Comparable> statuses = new ArrayList<Comparable>();
			count = qb.countOf();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return count;
	}

	public List<BBDailyNotificationInfo> queryRecentFailedClubChatItems()
	{
		List<BBDailyNotificationInfo> result = null;
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			// Matches state 3, 4 or 0; rows in state 0 are also returned by
			// queryRecentSendingClubChatItems.
			List<Comparable> statuses = new ArrayList<Comparable>(3);
			statuses.add(3);
			statuses.add(4);
			statuses.add(0);
			QueryBuilder<BBDailyNotificationInfo, Long> qb = dao.queryBuilder();
			result = qb.where().in("state", statuses).query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return result;
	}

	public List<BBDailyNotificationInfo> queryRecentSendingClubChatItems()
	{
		List<BBDailyNotificationInfo> result = null;
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			List<Comparable> statuses = new ArrayList<Comparable>(1);
			statuses.add(0);
			QueryBuilder<BBDailyNotificationInfo, Long> qb = dao.queryBuilder();
			result = qb.where().in("state", statuses).query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return result;
	}

	public BBDailyNotificationInfo queryClubChatItem(long itemId)
	{
		BBDailyNotificationInfo result = null;
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			result = dao.queryForId(itemId);
			// Null both when no row has this id and when the query fails.
			if (result != null)
			{
				return result;
			}
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	public void deleteAll(int clubChatType)
	{
		try
		{
			Dao<BBDailyNotificationInfo, Long> dao = getDao();
			// Built without a where clause, so the delete removes every notification row.
			DeleteBuilder<BBDailyNotificationInfo, Long> db = dao.deleteBuilder();
			db.delete();
			dao.clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public boolean isExists(long msgId)
	{
		try
		{
			// False both when the id is absent and when the check fails.
			return getDao().idExists(msgId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return false;
	}

	public int getMessageCountInTime(int time)
	{
		getDao();
		return 0;
	}

	public void removeAll()
	{
		try
		{
			// Clears the whole table, then the object cache, so no deleted row can be served from
			// the cache afterward.
			getDao().deleteBuilder().delete();
			getDao().clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public void setAllRead(int startTime)
	{
		try
		{
			UpdateBuilder<BBDailyNotificationInfo, Long> builder = getDao().updateBuilder();
			// Rows at or before startTime get state 1, the opposite of the state 0 that
			// getAllUnread selects; later rows keep their state.
			builder.where().le("timestamp", startTime);
			builder.updateColumnValue("state", 1);
			builder.update();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public List<BBDailyNotificationInfo> getAllUnread()
	{
		try
		{
			QueryBuilder<BBDailyNotificationInfo, Long> db = getDao().queryBuilder();
			db.where().eq("state", 0);
			db.orderBy("timestamp", false);
			return db.query();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		// Unlike the other queries here, a failure returns an empty list rather than null.
		return new ArrayList<BBDailyNotificationInfo>();
	}

	public void removeForPost(long itemId)
	{
		try
		{
			DeleteBuilder<BBDailyNotificationInfo, Long> db = getDao().deleteBuilder();
			// Matches notifications whose item_id equals the post id passed in; deleteBuzzPostList
			// calls this for each post before deleting the posts themselves.
			db.where().eq("item_id", itemId);
			db.delete();
			getDao().clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

}
