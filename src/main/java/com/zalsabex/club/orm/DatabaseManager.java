package com.zalsabex.club.orm;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.veltenex.config2.AppContext;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.veltenex.config2.AppConfig;

import java.util.HashMap;

/**
 * Holds the per-user club database and its DAOs as a single instance, bound to the user logged in
 * when it is built. The tables are made by the same helper as the bars database, from the entity
 * classes of the DAOs.
 */
public final class DatabaseManager implements IDatabaseManagerAPI {
    public static final String CLUB_DB_NAME = "zalsabex_club";

    private static final String CLUB_CHAT_INFO_DAO = "CLUB_CHAT_INFO_DAO";
    private static final String CLUB_INFO_DAO = "CLUB_INFO_DAO";
    private static final String CLUB_MEMBER_DAO = "CLUB_MEMBER_DAO";

    private static DatabaseManager instance = null;

    private final HashMap<String, BaseInfoDao> daoList = new HashMap<String, BaseInfoDao>();

    private final int userId;

    private final DatabaseHelper helper;

    private DatabaseManager(int userId) {
        this.userId = userId;
        BBDatabaseHelper.migration(AppContext.getApplication(), CLUB_DB_NAME, userId);
        helper = new DatabaseHelper(AppContext.getApplication(), CLUB_DB_NAME, userId, this);
        daoList.put(CLUB_CHAT_INFO_DAO, new ClubChatInfoDao(helper));
        daoList.put(CLUB_INFO_DAO, new ClubInfoDao(helper));
        daoList.put(CLUB_MEMBER_DAO, new ClubMemberDao(helper));
        helper.getReadableDatabase();
    }

    public static synchronized DatabaseManager getInstance() {
        int userId = AppConfig.counter;
        // A new login gets its own database file.
        if (instance == null || instance.userId != userId) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new DatabaseManager(userId);
        }
        return instance;
    }

    @Override
    public HashMap<String, BaseInfoDao> getDaoMap() {
        return daoList;
    }

    public ClubChatInfoDao getClubChatInfoDao() {
        return (ClubChatInfoDao) daoList.get(CLUB_CHAT_INFO_DAO);
    }

    public ClubInfoDao getClubInfoDao() {
        return (ClubInfoDao) daoList.get(CLUB_INFO_DAO);
    }

    public ClubMemberDao getClubMemberDao() {
        return (ClubMemberDao) daoList.get(CLUB_MEMBER_DAO);
    }
}
