/*
 * Holds the single process-wide access point to one user's database and the objects built on it.
 * getInstance creates the object lazily and, on every call, switches to the signed-in user id,
 * which closes the previous helper, migrates and opens that user's database and rebuilds the DAO
 * wrappers. The store fields take this object rather than the helper, and stores that read its
 * database field per call follow user switches. release clears object caches, closes the helper
 * and drops the instance so the next getInstance starts over. It also keeps version rows keyed by
 * integer tags, whisper settings and the pruning of old geo rows.
 */
package com.veltenex.orm.main;

import android.content.Context;

import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBVersionInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserDatabaseManager {
    /**
     * Value getVersion returns when no row exists for a tag or the lookup fails; it is public and
     * static, so any caller can change it.
     */
    public static int defaultVersion = -1;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile UserDatabaseManager instance = null;

    /**
     * Id of the user whose database is open; it starts at 0, so the first switch to any positive
     * id always opens a database.
     */
    private int userId;

    private UserDatabaseManager() {
        Logger.d("init database manager");
    }

    public static  UserDatabaseManager getInstance(){
        if (instance == null) {
            synchronized (UserDatabaseManager.class) {
                if (instance == null) {
                    instance = new UserDatabaseManager();
                }
            }
        }

        // Every call, including each static getter below, checks the signed-in user and may close
        // and reopen the database before returning; for an unchanged id switchUser returns at
        // once.
        int userId = MyInfoManager.getInstance().getUserIdValue();
        if(userId > 0) {
        	instance.switchUser(userId);
        }
        
        return instance;
    }

    public final synchronized void switchUser(int newUserId) {
        // Non-positive ids and the already-open user are ignored, so repeated calls cost only this
        // check.
        if (newUserId <= 0 || userId == newUserId) {
            return;
        }

        // The previous helper is closed before the new user's database is opened.
        if (database != null) {
            database.close();
            database = null;
        }

        userId = newUserId;

        Context ctx = AppContext.getApplication().getApplicationContext();
        // For user 42 this gives user_42.db; in dev mode that database is deleted, so each switch
        // starts without the old data before migration runs.
        String dbName = String.format("user_%d.db", userId);
        if (AppSignatureChecker.devMode) {
            AppContext.getApplication().deleteDatabase(dbName);
        }

        // Migration runs before the helper is built, and init runs last, after every wrapper holds
        // the new helper.
        BBDatabaseHelper.migration(ctx, "user", userId);
        database = new BBDatabaseHelper(ctx, "user", userId);
        // Each wrapper is given the new helper directly, so it has to be rebuilt on every switch.
        buddyManager = new DiscussionChatDao(database);
        chatManager = new DiscussionDao(database);
        groupManager = new DiscussionIdInfoDao(database);
        recentManager = new DiscussionMemberDao(database);
        circleManager = new VoteInfoDao(database);
        discussionManager = new VoteOptionDao(database);
        lifeManager = new BuddyIdInfoDao(database);
        stickerManager = new BuddyChatDao(database);
        notificationManager = new UserInfoDao(database);
        flakeManager = new ContactInfoDao(database);
        configManager = new DailyLifeItemDao2(database);
        stickerPackManager = new DailyCommentDao(database);

        database.init();
    }

    /**
     * Clears object caches of every wrapper and DAO, closes the helper, then clears ORMLite's
     * DaoManager caches and drops the singleton. An exception in the try skips the remaining
     * clears and the close, but the DaoManager clearing and the reset still run. Afterwards the
     * next getInstance builds a new manager whose user id is 0 and so reopens the signed-in user's
     * database.
     */
    public final void release() {
        try {
            notificationManager.clearCache();
            flakeManager.clearCache();
            database.getExtraBuddyDao().clearObjectCache();
            database.getAccountDao().clearObjectCache();
            lifeManager.clearCache();
            stickerManager.clearCache();
            database.getVersionDao().clearObjectCache();
            groupManager.clearCache();
            chatManager.clearCache();
            buddyManager.clearCache();
            circleManager.clearCache();
            discussionManager.clearCache();
            configManager.clearCache();
            stickerPackManager.clearCache();
            database.getRecentInfoDao().clearObjectCache();
            database.getDailyRecentDao().clearObjectCache();
            database.getUnreadCountInfoDao().clearObjectCache();

            recentManager.clearCache();

            database.getDailyLifeCircleDao().clearObjectCache();
            database.getDailyLifeItemCircleDao().clearObjectCache();
            database.getDailyLifeCircleUserDao().clearObjectCache();
            database.getDailyLifeCircleVersionDao().clearObjectCache();
            database.getDailyLifeCircleUserDao().clearObjectCache();

            database.getDailyNotificationInfoDao().clearObjectCache();
            database.getUserAliasDao().clearObjectCache();
            database.getStickerInfoDao().clearObjectCache();
            database.getStickerPackageInfoDao().clearObjectCache();
            database.getWhisperInfoDao().clearObjectCache();
            database.getFlakeInfoDao().clearObjectCache();
            database.getConfigInfoDao().clearObjectCache();
            database.getNonBuddyChatMsgInfoDao().clearObjectCache();
            database.getLookAroundInfoDao().clearObjectCache();
            database.close();

        } catch (Exception e) {
             Logger.exception(e);
        }

        DaoManager.clearCache();
        DaoManager.clearDaoCache();
        instance = null;
    }

    /**
     * Current helper; null until the first switch to a positive user id.
     */
    public BBDatabaseHelper  database;

    /**
     * Looks up the whisper row by the query id built from chat id and type; when absent it creates
     * one with a timer of 10. Any failure, including in the create, returns null.
     */
    public final BBWhisperInfo getOrCreateWhisperInfo(long chatId, int chatType) {
        BBWhisperInfo info = null;
        try {
            info = database.getWhisperInfoDao().queryBuilder().where()
                    .eq("chat_id", BBWhisperInfo.generateQueryId(chatId, chatType)).queryForFirst();

            if (info == null) {
                info = new BBWhisperInfo();
                info.setTimer(10);
                info.setChatId(chatId, chatType);
                database.getWhisperInfoDao().create(info);
            }

        } catch (Exception e) {
            Logger.exception(e);
            info = null;
        }

        return info;
    }

    //extra buddy
    public ExtraBuddyStore sessionManager = new ExtraBuddyStore(this);

    //account info
    public AccountStore accountManager = new AccountStore(this);

    /**
     * Store fields are built during construction with this object rather than a helper;
     * AccountStore, ConfigInfoManager, BannerAdManager and DailyItemCircleManager read its
     * database field on each call, so they follow user switches without being rebuilt.
     */
    public DailyNotificationStore versionManager = new DailyNotificationStore(this);

    public FriendManager friendManager = new FriendManager(this);

    public DailyRecentStore whisperManager = new DailyRecentStore(this);

    public UnreadCountStore geoManager = new UnreadCountStore(this);

    public DailyItemCircleManager bannerManager = new DailyItemCircleManager(this);

    public LookAroundManager lookAroundManager = new LookAroundManager(this);

    public StickerPackageStore unreadManager = new StickerPackageStore(this);

    public FlakeInfoStore dailyRecentManager = new FlakeInfoStore(this);

    public ConfigInfoManager userAliasManager = new ConfigInfoManager(this);

    public DailyNotificationManager dailyNotificationManager = new DailyNotificationManager(this);

    public UserExtendedInfoStore dailyCircleUserManager = new UserExtendedInfoStore(this);

    public NonBuddyChatManager nonBuddyChatManager = new NonBuddyChatManager(this);

    public FlakeInfoStore flakeInfoManager = new FlakeInfoStore(this);

    public UserGeoInfoStore dailyCircleVersionManager = new UserGeoInfoStore(this);

    public BannerAdManager bannerAdManager = new BannerAdManager(this);

    public LookAroundDaoManager lookAroundDaoManager = new LookAroundDaoManager(this);

    /**
     * Set only by switchUser; null until a positive user id has been seen.
     */
    private DiscussionChatDao buddyManager;

    public static DiscussionChatDao getBuddyManager() {
        return getInstance().buddyManager;
    }

    private DiscussionIdInfoDao groupManager;

    public static DiscussionIdInfoDao getGroupManager() {
        return getInstance().groupManager;
    }

    private DiscussionDao chatManager;

    public static DiscussionDao getChatManager() {
        return getInstance().chatManager;
    }

    private DiscussionMemberDao recentManager;

    public static DiscussionMemberDao getRecentManager() {
        return getInstance().recentManager;
    }

    private VoteInfoDao circleManager;

    public static VoteInfoDao getCircleManager() {
        return getInstance().circleManager;
    }

    private VoteOptionDao discussionManager;

    public static VoteOptionDao getDiscussionManager() {
        return getInstance().discussionManager;
    }

    private BuddyIdInfoDao lifeManager;

    public static BuddyIdInfoDao getLifeManager() {
        return getInstance().lifeManager;
    }


    private BuddyChatDao stickerManager;

    public static BuddyChatDao getStickerManager() {
        return getInstance().stickerManager;
    }

    private UserInfoDao notificationManager;

    public static UserInfoDao getNotificationManager() {
        return getInstance().notificationManager;
    }

    private ContactInfoDao flakeManager;


    public static ContactInfoDao getFlakeManager() {
        return getInstance().flakeManager;
    }

    private DailyLifeItemDao2 configManager;

    public static DailyLifeItemDao2 getConfigManager() {
        return getInstance().configManager;
    }

    private DailyCommentDao stickerPackManager;

    public static DailyCommentDao getStickerPackManager() {
        return getInstance().stickerPackManager;
    }


    /**
     * True once the id of some discussion is stored.
     */
    public final boolean hasDiscussions() {
        // groupManager is set only by switchUser, so this needs a prior switch to a positive user
        // id.
        List<BBDiscussionIdInfo> idInfos = groupManager.getAllIdInfos();
        return idInfos != null && !idInfos.isEmpty();
    }

    private DailyLifeManager dailyLifeManager;

    /**
     * Upserts the version for a tag: an absent row is first created in memory with the tag, then
     * createOrUpdate stores the new version either way. Errors are only logged.
     */
    public final void saveVersion(int versionTag, int version) {
        try {
            Dao<BBVersionInfo, Integer> manager = database.getVersionDao();
            BBVersionInfo local = manager.queryForId(versionTag);
            if (local == null) {
                local = new BBVersionInfo();
                local.setVersiontag(versionTag);
            }
            local.setVersion(version);
            manager.createOrUpdate(local);
        } catch (Exception e) {
            Logger.error("save saveVersion:%s", e.toString());
        }

    }

    /**
     * Returns the stored version, or defaultVersion when the tag has no row or the lookup fails.
     */
    public final int getVersion(int versiontag) {
        int version;
        try {
            BBVersionInfo info = database.getVersionDao().queryForId(versiontag);
            if (info == null){
                Logger.error("Load version by tag error:%d", versiontag);
                version = defaultVersion;
            }else{
                version = info.getVersion();
            }
        } catch (Exception e) {
            Logger.error(" getDiscussionList error:%s", e.toString());
            return defaultVersion;
        }

        return version;
    }


    /**
     * Reads and writes the row whose tag is 2, creating it with the given version when missing.
     */
    public final void updateTagVersion(int tag, int version) {
        try {
            Dao<BBVersionInfo, Integer> manager = database.getVersionDao();
            BBVersionInfo local = manager.queryForId(Integer.valueOf(2));
            if (local == null) {
                local = new BBVersionInfo();
                local.setVersiontag(Integer.valueOf(2));
                local.setVersion(version);
                manager.create(local);
            } else {
                local.setVersion(version);
                manager.update(local);
            }

        } catch (Exception e) {
            Logger.error(" __updateTagVersion error:%s", e.toString());
        }

    }

    /**
     * Built lazily on first request and then kept across user switches; it reads the database
     * through this object, though its constructor check ran against the database open at creation.
     */
    public final DailyLifeManager getDailyLifeManager() {
        if (dailyLifeManager == null) {
            dailyLifeManager = new DailyLifeManager(this);
        }

        return dailyLifeManager;
    }

    /**
     * 删除timestamp之前的Geo信息
     */
    public final int deleteOldGeoInfo(long time) {
        // Removes geo rows with timestamp at or before time, plus the look-around rows of the same
        // users, and returns how many geo rows were deleted; it returns 0 if the failure comes
        // before the geo delete finishes.
        int count = 0;
        try {
            QueryBuilder<BBUserGeoInfo, Integer> queryBuilder = database.getUserGeoInfoDao().queryBuilder();
            queryBuilder.where().le("timestamp", time);
            // Users are collected before the delete, since afterwards their geo rows are gone.
            List<BBUserGeoInfo> geoInfoList = queryBuilder.query();

            if (geoInfoList != null) {
                List<BBLookAroundInfo> toDel = new ArrayList<BBLookAroundInfo>();
                for (int i = 0; i < geoInfoList.size(); i++) {
                    BBUserGeoInfo geoInfo = geoInfoList.get(i);
                    if (geoInfo != null) {
                        // Each look-around row to delete is given as a bean built from the user id
                        // alone.
                        toDel.add(new BBLookAroundInfo(geoInfo.getUserId()));
                    }
                }

                DeleteBuilder<BBUserGeoInfo, Integer> deleteBuilder = database.getUserGeoInfoDao().deleteBuilder();
                deleteBuilder.where().le("timestamp", time);
                count = deleteBuilder.delete();
                int size = toDel.size();
                int i = 0;
                // Deletes look-around rows 50 at a time: with 120 users the batches are [0, 50),
                // [50, 100) and [100, 120).
                while (i < size) {
                    int t = 50;
                    int endIndex = i + t;
                    if (endIndex > size) {
                        endIndex = size;
                    }
                    List<BBLookAroundInfo> batch = new ArrayList<BBLookAroundInfo>();
                    // The sublist is copied into a fresh list before being passed to delete.
                    batch.addAll(toDel.subList(i, endIndex));
                    database.getLookAroundInfoDao().delete(batch);
                    i = endIndex;
                }

            }

        } catch (Exception e) {
            Logger.exception(e);
        }

        return count;
    }
}
