package com.zalsabex.bars.orm;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.orm.dao.BarCheckInDao;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarDailyScoreInfoDao;
import com.zalsabex.bars.orm.dao.BarDraftDao;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.orm.dao.BarNotificationDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.veltenex.config2.AppContext;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoManager;

import java.util.HashMap;

/**
 * Holds the per-user bars database helper and its DAOs as a single instance, bound to the user
 * logged in when it is built; a logout lets it go, so the next user gets his own.
 */
public class DatabaseManager implements IDatabaseManagerAPI, LogoutListener
{
    public static final String BARS_DB_NAME = "zalsabex_bars";

    private static final String BAR_THREAD_DAO = "BAR_THREAD_DAO";
    private static final String BAR_THREAD_RECOMMENDED_DAO = "BAR_THREAD_RECOMMENDED_DAO";
    private static final String BAR_POST_DAO = "BAR_POST_DAO";
    private static final String BAR_INFO_DAO = "BAR_INFO_DAO";
    private static final String BAR_MEMBER_DAO = "BAR_MEMBER_DAO";
    private static final String BAR_CHECK_IN_DAO = "BAR_CHECK_IN_DAO";
    private static final String BAR_DAILY_SCORE_INFO_DAO = "BAR_DAILY_SCORE_INFO_DAO";
    private static final String BAR_DRAFT_DAO = "BAR_DRAFT_DAO";
    private static final String BAR_COMMENT_DAO = "BAR_COMMENT_DAO";
    private static final String BAR_DAILY_DAO = "BAR_DAILY_DAO";
    private static final String BAR_NOTIFICATION_DAO = "BAR_NOTIFICATION_DAO";

    private static DatabaseManager mInstance = null;

    private final DatabaseHelper mDBHelper;

    private final HashMap<String, BaseInfoDao> mDaoList = new HashMap<String, BaseInfoDao>();

    private DatabaseManager(int userId)
    {
        BBDatabaseHelper.migration(AppContext.getApplication(), BARS_DB_NAME, userId);
        mDBHelper = new DatabaseHelper(AppContext.getApplication(), BARS_DB_NAME, userId, this);
        mDaoList.put(BAR_THREAD_DAO, new BarThreadDao(mDBHelper));
        mDaoList.put(BAR_THREAD_RECOMMENDED_DAO, new BarThreadRecommendedDao(mDBHelper));
        mDaoList.put(BAR_POST_DAO, new BarPostDao(mDBHelper));
        mDaoList.put(BAR_INFO_DAO, new BarInfoDao(mDBHelper));
        mDaoList.put(BAR_MEMBER_DAO, new BarMemberDao(mDBHelper));
        mDaoList.put(BAR_CHECK_IN_DAO, new BarCheckInDao(mDBHelper));
        mDaoList.put(BAR_DAILY_SCORE_INFO_DAO, new BarDailyScoreInfoDao(mDBHelper));
        mDaoList.put(BAR_DRAFT_DAO, new BarDraftDao(mDBHelper));
        mDaoList.put(BAR_COMMENT_DAO, new BarCommentDao(mDBHelper));
        mDaoList.put(BAR_DAILY_DAO, new BaseInfoDao<DBBarDailyInfo, Integer>(mDBHelper, DBBarDailyInfo.class));
        mDaoList.put(BAR_NOTIFICATION_DAO, new BarNotificationDao(mDBHelper));
        mDBHelper.init();
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    public void logout()
    {
        synchronized (DatabaseManager.class) {
            mInstance = null;
        }
        mDBHelper.close();
    }

    public static synchronized DatabaseManager getInstance()
    {
        if (mInstance == null) {
            mInstance = new DatabaseManager(MyInfoManager.getInstance().getUserIdValue());
        }
        return mInstance;
    }

    @Override
    public HashMap<String, BaseInfoDao> getDaoMap()
    {
        return mDaoList;
    }

    public BarNotificationDao getBarNotificationDao()
    {
        return (BarNotificationDao) mDaoList.get(BAR_NOTIFICATION_DAO);
    }

    public BarThreadDao getBarThreadDao()
    {
        return (BarThreadDao) mDaoList.get(BAR_THREAD_DAO);
    }

    public BarThreadRecommendedDao getBarThreadRecommendedDao()
    {
        return (BarThreadRecommendedDao) mDaoList.get(BAR_THREAD_RECOMMENDED_DAO);
    }

    public BarPostDao getBarPostDao()
    {
        return (BarPostDao) mDaoList.get(BAR_POST_DAO);
    }

    public BarInfoDao getBarInfoDao()
    {
        return (BarInfoDao) mDaoList.get(BAR_INFO_DAO);
    }

    public BarMemberDao getBarMemberDao()
    {
        return (BarMemberDao) mDaoList.get(BAR_MEMBER_DAO);
    }

    public BarCheckInDao getBarCheckInDao()
    {
        return (BarCheckInDao) mDaoList.get(BAR_CHECK_IN_DAO);
    }

    public BarDailyScoreInfoDao getBarDailyScoreInfoDao()
    {
        return (BarDailyScoreInfoDao) mDaoList.get(BAR_DAILY_SCORE_INFO_DAO);
    }

    public BarDraftDao getBarDraftDao()
    {
        return (BarDraftDao) mDaoList.get(BAR_DRAFT_DAO);
    }

    public BarCommentDao getBarCommentDao()
    {
        return (BarCommentDao) mDaoList.get(BAR_COMMENT_DAO);
    }
}
