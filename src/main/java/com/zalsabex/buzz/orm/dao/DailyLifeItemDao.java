/*
 * Keeps daily-life post items in the local database through ORMLite, keyed by a String item id,
 * and offers single and list saves, lookups by id or request id, range and latest-post queries.
 * Failures are caught and logged through mLogger, so callers get null, 0 or nothing. Deleting a
 * list of posts also deletes their notifications through DailyNotificationInfoDao, taken from
 * DatabaseManager.
 */
package com.zalsabex.buzz.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.ILoggingAPI;
import com.zalsabex.buzz.orm.DatabaseHelper;
import com.zalsabex.buzz.orm.DatabaseManager;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DailyLifeItemDao extends BaseInfoDao<BBDailyLifeItemInfo, String>
{

	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public DailyLifeItemDao(DatabaseHelper databaseHelper)
	{
		super(databaseHelper, BBDailyLifeItemInfo.class);
	}

	public void save(List<BBDailyLifeItemInfo> lst)
	{
		try
		{
			Dao<BBDailyLifeItemInfo, String> lstDao = getDao();
			// Writes each item on its own, without a batch: if one write fails, the loop stops
			// there and the items before it stay saved. lst must be non-null.
			for (BBDailyLifeItemInfo item : lst)
			{
				lstDao.createOrUpdate(item);
			}
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	@Nullable
	public BBDailyLifeItemInfo getByRequestId(String ID)
	{
		try
		{
			// When several rows share a requestId, only the first row returned is used.
			List<BBDailyLifeItemInfo> lst = getDao().queryForEq("requestId", ID);

			if (lst.size() > 0)
			{
				return lst.get(0);
			}
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	@Nullable
	public BBDailyLifeItemInfo get(String itemId)
	{
		BBDailyLifeItemInfo userInfo = null;
		try
		{
			userInfo = getDao().queryForId(itemId);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return userInfo;
	}

	public void save(BBDailyLifeItemInfo itemInfo)
	{
		try
		{
			getDao().createOrUpdate(itemInfo);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	private int remove(String itemId)
	{
		int numRows = 0;
		try
		{
			Dao<BBDailyLifeItemInfo, String> nttDao = getDao();
			// deleteById returns how many rows went away: 0 if the id was absent, 1 if it was
			// present.
			numRows = nttDao.deleteById(itemId);
			nttDao.clearObjectCache();
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return numRows;
	}

	public BBDailyLifeItemInfo getOrCreate(BBDailyLifeItemInfo buzzItem)
	{
		BBDailyLifeItemInfo item = null;
		try
		{
			// Returns the stored row when buzzItem's id already exists, otherwise inserts buzzItem
			// and returns it; null if the call fails.
			item = getDao().createIfNotExists(buzzItem);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return item;
	}

	public void updateBuzzPostList(final List<BBDailyLifeItemInfo> lst)
	{
		if (lst != null && lst.size() > 0)
		{
			try
			{
				final Dao<BBDailyLifeItemInfo, String> dao = getDao();
				// All createOrUpdate calls run inside one callBatchTasks call; an empty or null
				// list skips the database entirely.
				dao.callBatchTasks(new Callable<Void>()
				{
					public Void call() throws SQLException
					{
						for (BBDailyLifeItemInfo item : lst)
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

	public BBDailyLifeItemInfo getLastBuzzPost()
	{
		try
		{
			QueryBuilder<BBDailyLifeItemInfo, String> query = getDao().queryBuilder();
			// Newest single row by timeStamp; an empty table gives an empty list and so null
			// below.
			query.limit(1L);
			query.orderBy("timeStamp", false);
			List<BBDailyLifeItemInfo> lst = query.query();
			if (lst.size() > 0)
			{
				return lst.get(0);
			}
		} catch (Exception e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	public List<BBDailyLifeItemInfo> getAllBuzzPost()
	{
		try
		{
			return getDao().queryForAll();
		} catch (Exception e)
		{
			mLogger.exception(e);
			return null;
		}
	}

	/**
	 * The items' notifications are removed before the items themselves, and they stay removed even
	 * if the item delete fails. Returns the number of deleted rows, or 0 for a null or empty list.
	 */
	public int deleteBuzzPostList(final List<BBDailyLifeItemInfo> lst)
	{
		int row = 0;
		if (lst != null && lst.size() > 0)
		{
			DailyNotificationInfoDao notificationInfoDao = DatabaseManager.getInstance()
					.getDailyNotificationDao();
			for (BBDailyLifeItemInfo item : lst)
			{
				notificationInfoDao.removeForPost(item.getItemId());
			}

			try
			{
				row = getDao().delete(lst);
			} catch (Exception e)
			{
				mLogger.exception(e);
			}
		}
		return row;
	}

	public void refresh(BBDailyLifeItemInfo i)
	{
		try
		{
			// Reloads i's fields in place from its stored row.
			getDao().refresh(i);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
	}

	public long getMaxBuzzId()
	{
		long maxBuzzId = 0;

		try
		{
			GenericRawResults<String[]> queryResult = getDao().queryRaw(
					"select MAX(item_id)  from db_club_buzz_post ");
			// MAX over an empty table yields one row with a NULL value, so temp[0] is null and the
			// result stays 0.
			String[] temp = queryResult.getFirstResult();
			if (temp != null && temp[0] != null)
			{
				maxBuzzId = Long.valueOf(temp[0]);
			}
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}

		return maxBuzzId;
	}

	public List<BBDailyLifeItemInfo> getInRange(long lowerBound, long upperBound)
	{
		try
		{
			QueryBuilder<BBDailyLifeItemInfo, String> query = getDao().queryBuilder();
			// Half-open range: lowerBound 100 and upperBound 200 match item ids 100 to 199, listed
			// from 199 down.
			query.where().ge("item_id", lowerBound).and().lt("item_id", upperBound);
			query.orderBy("item_id", false);
			return query.query();
		} catch (Exception e)
		{
			mLogger.exception(e);
		}
		return null;
	}

	public List<BBDailyLifeItemInfo> getFailedItems()
	{
		try
		{
			// Returns only the rows whose item_state is 1.
			return getDao().queryForEq("item_state", 1);
		} catch (SQLException e)
		{
			mLogger.exception(e);
		}
		return null;
	}
}
