package com.veltenex.orm.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBBuddyAliasInfo;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.bean.BBDailyCircleVersionInfo;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBUnreadCountInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBVersionInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.db.DatabaseUpgrader;
import com.veltenex.util.Logger;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;

/**
 * Open helper of one user's database "name_userId.db". A new file gets every table; an older one
 * is brought up through {@link DatabaseUpgrader}.
 */
public class BBDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The version of the last script in DatabaseUpgrader.
     */
    private static final int DATABASE_VERSION = 66;

    private static final Class<?>[] DAILY_LIFE_TABLES = {BBDailyLifeItemInfo.class, BBDailyCommentInfo.class,
            BBDailyNotificationInfo.class, BBDailyLifeRecentInfo.class, BBDailyCircleInfo.class,
            BBDailyItemCircleInfo.class, BBDailyCircleUserInfo.class, BBDailyCircleVersionInfo.class};

    private static final Class<?>[] TABLES = {BBUserInfo.class, BBBuddyAliasInfo.class, BBUserExtendedInfo.class,
            BBBuddyChat.class, BBWhisperInfo.class, BBNonBuddyChatMsgInfo.class, BBBuddyIdInfo.class,
            BBExtraBuddyInfo.class, BBAccountInfo.class, BBLocalContactInfo.class, BBRecentInfo.class,
            BBUnreadCountInfo.class, BBVersionInfo.class, BBConfigInfo.class, BBDiscussion.class,
            BBDiscussionChat.class, BBDiscussionIdInfo.class, BBDiscussionMemberInfo.class, BBVoteInfo.class,
            BBVoteOptionInfo.class, BBStickerPackageInfo.class, BBStickerInfo.class, BBFlakeInfo.class,
            BBUserGeoInfo.class, BBLookAroundInfo.class, BBBannerAdInfo.class, BBPendingTaskInfo.class};

    public BBDatabaseHelper(Context context, String name, int userId) {
        super(context, name + "_" + userId + ".db", null, DATABASE_VERSION);
    }

    /**
     * A database kept under the name alone, from before databases were kept per user, becomes this
     * user's database unless the user already has one.
     */
    public static void migration(Context context, String name, int userId) {
        File legacy = context.getDatabasePath(name + ".db");
        File current = context.getDatabasePath(name + "_" + userId + ".db");
        if (legacy.exists() && !current.exists() && !legacy.renameTo(current)) {
            Logger.error("database migration of %s failed", legacy.getName());
        }
    }

    /**
     * Opens the database, so that creation or upgrade runs now rather than on first use.
     */
    public void init() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
            checkForDailylifeDb();
        } catch (SQLException e) {
            Logger.error("can't create database:%s", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.debug("upgrade user database from %d to %d", oldVersion, newVersion);
        new DatabaseUpgrader(database, oldVersion, newVersion).runAllUpgrades();
    }

    /**
     * Creates the daily-life (Buzz) tables that are missing.
     */
    public void checkForDailylifeDb() throws SQLException {
        for (Class<?> table : DAILY_LIFE_TABLES) {
            TableUtils.createTableIfNotExists(getConnectionSource(), table);
        }
    }

    <T, ID> Dao<T, ID> dao(Class<T> clazz) throws SQLException {
        return getDao(clazz);
    }

    /**
     * A DAO that keeps an object cache, for the stores that clear it after bulk changes.
     */
    <T, ID> Dao<T, ID> cachedDao(Class<T> clazz) throws SQLException {
        Dao<T, ID> dao = getDao(clazz);
        if (dao.getObjectCache() == null) {
            dao.setObjectCache(true);
        }
        return dao;
    }

    public Dao<BBAccountInfo, Integer> getAccountDao() throws SQLException {
        return dao(BBAccountInfo.class);
    }

    public Dao<BBBannerAdInfo, Integer> getBannerAdInfoDao() throws SQLException {
        return dao(BBBannerAdInfo.class);
    }

    public Dao<BBConfigInfo, String> getConfigInfoDao() throws SQLException {
        return dao(BBConfigInfo.class);
    }

    public Dao<BBDailyCircleInfo, Integer> getDailyLifeCircleDao() throws SQLException {
        return dao(BBDailyCircleInfo.class);
    }

    public Dao<BBDailyCircleUserInfo, Integer> getDailyLifeCircleUserDao() throws SQLException {
        return dao(BBDailyCircleUserInfo.class);
    }

    public Dao<BBDailyCircleVersionInfo, String> getDailyLifeCircleVersionDao() throws SQLException {
        return dao(BBDailyCircleVersionInfo.class);
    }

    public Dao<BBDailyItemCircleInfo, Integer> getDailyLifeItemCircleDao() throws SQLException {
        return dao(BBDailyItemCircleInfo.class);
    }

    public Dao<BBDailyNotificationInfo, Long> getDailyNotificationInfoDao() throws SQLException {
        return dao(BBDailyNotificationInfo.class);
    }

    public Dao<BBDailyLifeRecentInfo, Long> getDailyRecentDao() throws SQLException {
        return dao(BBDailyLifeRecentInfo.class);
    }

    public Dao<BBExtraBuddyInfo, Integer> getExtraBuddyDao() throws SQLException {
        return cachedDao(BBExtraBuddyInfo.class);
    }

    public Dao<BBFlakeInfo, Integer> getFlakeInfoDao() throws SQLException {
        return dao(BBFlakeInfo.class);
    }

    public Dao<BBLookAroundInfo, Integer> getLookAroundInfoDao() throws SQLException {
        return dao(BBLookAroundInfo.class);
    }

    public Dao<BBNonBuddyChatMsgInfo, Long> getNonBuddyChatMsgInfoDao() throws SQLException {
        return dao(BBNonBuddyChatMsgInfo.class);
    }

    public Dao<BBPendingTaskInfo, Integer> getPendingTaskInfoDao() throws SQLException {
        return dao(BBPendingTaskInfo.class);
    }

    public Dao<BBRecentInfo, String> getRecentInfoDao() throws SQLException {
        return dao(BBRecentInfo.class);
    }

    public Dao<BBStickerInfo, Integer> getStickerInfoDao() throws SQLException {
        return dao(BBStickerInfo.class);
    }

    public Dao<BBStickerPackageInfo, Integer> getStickerPackageInfoDao() throws SQLException {
        return dao(BBStickerPackageInfo.class);
    }

    public Dao<BBUnreadCountInfo, String> getUnreadCountInfoDao() throws SQLException {
        return dao(BBUnreadCountInfo.class);
    }

    public Dao<BBBuddyAliasInfo, Integer> getUserAliasDao() throws SQLException {
        return dao(BBBuddyAliasInfo.class);
    }

    public Dao<BBUserExtendedInfo, Integer> getUserExtensiveInfoDao() throws SQLException {
        return dao(BBUserExtendedInfo.class);
    }

    public Dao<BBUserGeoInfo, Integer> getUserGeoInfoDao() throws SQLException {
        return dao(BBUserGeoInfo.class);
    }

    public Dao<BBVersionInfo, Integer> getVersionDao() throws SQLException {
        return dao(BBVersionInfo.class);
    }

    public Dao<BBWhisperInfo, String> getWhisperInfoDao() throws SQLException {
        return dao(BBWhisperInfo.class);
    }
}
