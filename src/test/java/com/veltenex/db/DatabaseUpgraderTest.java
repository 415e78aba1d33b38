package com.veltenex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBBuddyAliasInfo;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgraderTest {

    /**
     * The tables the scripts change, as they stood at version 41, the version before the first
     * script.
     */
    public static final String[] VERSION_41 = {
            "CREATE TABLE `bb_chat_msg_info` (`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , `whisper` INTEGER , `whispertimer` INTEGER , PRIMARY KEY (`msgid`) )",
            "CREATE TABLE `bb_discussion_chat_msg_info` (`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , `whisper` INTEGER , `whispertimer` INTEGER , PRIMARY KEY (`msgid`) )",
            "CREATE TABLE `bb_buddy_alias_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `alias` VARCHAR )",
            "CREATE TABLE `bb_user_info` (`userid` INTEGER , `avatar` BIGINT , `name` VARCHAR , `gender` INTEGER , `updateTime` INTEGER , `version` INTEGER , `signature` VARCHAR , `aliasInfo_id` INTEGER , `type` INTEGER DEFAULT 0 , `cover` BIGINT , `birthday` VARCHAR DEFAULT '' , `relationship` INTEGER DEFAULT 0 , `customized_id` VARCHAR DEFAULT '' , PRIMARY KEY (`userid`) )",
            "CREATE TABLE `bb_unread_count_info` (`sessionId` VARCHAR , `count` INTEGER DEFAULT 0 , PRIMARY KEY (`sessionId`) )",
            "CREATE TABLE `bb_extra_buddy_info` (`user_id` INTEGER , `state` INTEGER DEFAULT 0 , `remote_state` INTEGER DEFAULT 0 , `source` INTEGER DEFAULT 0 , `version` INTEGER DEFAULT 0 , `last_update` BIGINT DEFAULT 0 , `request_msg` VARCHAR , PRIMARY KEY (`user_id`) )",
            "CREATE TABLE `bb_sticker_pkg_info` (`package_id` INTEGER , `package_name` VARCHAR , `directory` VARCHAR , `version` INTEGER DEFAULT 0 , `position` INTEGER DEFAULT 0 , `installed` BOOLEAN DEFAULT 0 , `package_state` INTEGER DEFAULT 0 , `update_status` INTEGER DEFAULT 0 , `sample_icon` VARCHAR , `normal_icon` VARCHAR , `disabled_icon` VARCHAR , PRIMARY KEY (`package_id`) )",
            "CREATE TABLE `bb_dl_item_info` (`item_id` BIGINT , `user_id` INTEGER , `timeStamp` INTEGER DEFAULT 0 , `memo` VARCHAR , `shareMode` INTEGER DEFAULT 0 , `itemType` INTEGER DEFAULT 0 , `item_state` INTEGER , PRIMARY KEY (`item_id`) )",
            "CREATE TABLE `bb_dl_photo_info` (`photo_id` INTEGER , `item_id` BIGINT , PRIMARY KEY (`photo_id`) )",
    };

    private SQLiteDatabase db;

    private AndroidConnectionSource connectionSource;

    @Before
    public void createVersion41() {
        db = SQLiteDatabase.create(null);
        for (String sql : VERSION_41) {
            db.execSQL(sql);
        }
        connectionSource = new AndroidConnectionSource(db);
    }

    @After
    public void close() {
        DaoManager.clearCache();
        db.close();
    }

    @Test
    public void version41IsUpgradedThroughEveryScriptAndItsTablesMapToTheBeans() throws Exception {
        db.execSQL("INSERT INTO bb_chat_msg_info (msgid, userid, metatag, type, state, whisper, whispertimer) VALUES (101, 5, 'text', 1, 2, 3, 5)");
        db.execSQL("INSERT INTO bb_chat_msg_info (msgid, userid, metatag, type, state) VALUES (102, 5, 'img', 0, 1)");
        db.execSQL("INSERT INTO bb_discussion_chat_msg_info (msgid, discussionid, userId, type, state, whisper, whispertimer) VALUES (201, 9, 5, 1, 6, 7, 20)");
        db.execSQL("INSERT INTO bb_buddy_alias_info (alias) VALUES ('Ann')");
        db.execSQL("INSERT INTO bb_unread_count_info (sessionId, count) VALUES ('buddy.5', 2), ('group.9', 4)");
        db.execSQL("INSERT INTO bb_extra_buddy_info (user_id, state) VALUES (5, 3)");
        db.execSQL("INSERT INTO bb_sticker_pkg_info (package_id, package_state) VALUES (1, -1), (2, 2), (3, 3), (4, 4)");
        db.execSQL("INSERT INTO bb_dl_item_info (item_id, user_id, shareMode) VALUES (300, 5, 2)");

        new DatabaseUpgrader(db, 41, 66).runAllUpgrades();

        // whisper state moved out of both message tables, the messages themselves kept
        Dao<BBWhisperInfo, String> whispers = DaoManager.createDao(connectionSource, BBWhisperInfo.class);
        assertEquals(3, whispers.queryForId("101_chat").getStatus());
        assertEquals(5, whispers.queryForId("101_chat").getTimer());
        assertEquals(7, whispers.queryForId("201_discussion").getStatus());
        assertEquals(2, whispers.countOf());
        assertFalse(columns("bb_chat_msg_info").contains("whisper"));
        assertEquals(2, count("SELECT COUNT(*) FROM bb_chat_msg_info WHERE userid = 5"));
        assertEquals(6, count("SELECT state FROM bb_discussion_chat_msg_info WHERE msgid = 201"));
        assertTrue(columns("bb_discussion_chat_msg_info").contains("display_order"));
        assertTrue(columns("bb_user_info").containsAll(Arrays.asList("like", "extras")));

        Dao<BBBuddyAliasInfo, Integer> aliases = DaoManager.createDao(connectionSource, BBBuddyAliasInfo.class);
        assertEquals("Ann", aliases.queryForAll().get(0).getAlias());
        assertEquals(0, aliases.queryForAll().get(0).getSource());

        // unread counts of buddy chats are reset, the others kept
        assertEquals(0, count("SELECT COUNT(*) FROM bb_unread_count_info WHERE sessionId = 'buddy.5'"));
        assertEquals(4, count("SELECT count FROM bb_unread_count_info WHERE sessionId = 'group.9'"));

        // installed packages (-1, 4) count as downloaded, the others are downloaded again
        Dao<BBStickerPackageInfo, Integer> packages = DaoManager.createDao(connectionSource, BBStickerPackageInfo.class);
        assertEquals(BBStickerPackageInfo.DownloadStatus.DOWNLOADED, packages.queryForId(1).getDownloadState());
        assertEquals(BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED, packages.queryForId(2).getDownloadState());
        assertEquals(BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED, packages.queryForId(3).getDownloadState());
        assertEquals(BBStickerPackageInfo.DownloadStatus.DOWNLOADED, packages.queryForId(4).getDownloadState());

        Dao<BBExtraBuddyInfo, Integer> extras = DaoManager.createDao(connectionSource, BBExtraBuddyInfo.class);
        BBExtraBuddyInfo extra = extras.queryForId(5);
        assertEquals(3, extra.getState());
        extra.setDistance(1.5f);
        extras.update(extra);
        assertEquals(1.5f, extras.queryForId(5).getDistance(), 0f);

        // the Buzz post table is rebuilt empty, with the columns of the current bean
        assertEquals(0, count("SELECT COUNT(*) FROM bb_dl_item_info"));
        assertEquals(Arrays.asList("circleIds", "share_user_ids", "mediaBytesInfo", "item_id", "itemType",
                "item_state", "lastRequestComment", "flags", "commentVersion", "timeStamp", "user_id", "voice_length",
                "club_id"), columns("bb_dl_item_info"));

        // the tables the scripts create take the rows of their beans
        Dao<BBFlakeInfo, Integer> flakes = DaoManager.createDao(connectionSource, BBFlakeInfo.class);
        BBFlakeInfo flake = new BBFlakeInfo();
        flake.setFlakeId(8);
        flake.setPattern("snow");
        flakes.create(flake);
        assertEquals("snow", flakes.queryForId(8).getPattern());

        Dao<BBConfigInfo, String> configs = DaoManager.createDao(connectionSource, BBConfigInfo.class);
        BBConfigInfo config = new BBConfigInfo();
        config.setSessionId("user_chat_config.7");
        config.setContent("e30=");
        configs.create(config);
        assertEquals("e30=", configs.queryForId("user_chat_config.7").getContent());

        Dao<BBBannerAdInfo, Integer> banners = DaoManager.createDao(connectionSource, BBBannerAdInfo.class);
        BBBannerAdInfo banner = new BBBannerAdInfo();
        banner.setCountries("SG,MY");
        banners.create(banner);
        assertEquals(Arrays.asList("SG", "MY"), banners.queryForAll().get(0).getCountryList());

        Dao<BBUserGeoInfo, Integer> geos = DaoManager.createDao(connectionSource, BBUserGeoInfo.class);
        BBUserGeoInfo geo = new BBUserGeoInfo();
        geo.set(5, 1.25f, 103.5f);
        geos.create(geo);
        assertEquals(103.5f, geos.queryForId(5).getLongitude(), 0f);

        Dao<BBLookAroundInfo, Integer> listed = DaoManager.createDao(connectionSource, BBLookAroundInfo.class);
        listed.create(new BBLookAroundInfo(5));
        assertEquals(1, listed.countOf());

        Dao<BBPendingTaskInfo, Integer> tasks = DaoManager.createDao(connectionSource, BBPendingTaskInfo.class);
        BBPendingTaskInfo task = new BBPendingTaskInfo();
        task.setTaskType(1);
        task.setStringExtra("5,102");
        tasks.create(task);
        assertEquals("5,102", tasks.queryForEq("task_type", 1).get(0).getStringExtra());
    }

    @Test
    public void aScriptRunsOnceWhenTheUpgradeCrossesItsVersionFromItsFirstVersionOn() {
        UpgradeScript drop = new DropLookAroundScript(0, 0);
        assertTrue(drop.shouldRunScript(48, 66));
        assertTrue(drop.shouldRunScript(55, 56));
        assertFalse(drop.shouldRunScript(41, 66));
        assertFalse(drop.shouldRunScript(56, 66));
        assertFalse(drop.shouldRunScript(48, 55));
    }

    private List<String> columns(String table) {
        List<String> names = new ArrayList<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return names;
    }

    private long count(String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        long value = cursor.getLong(0);
        cursor.close();
        return value;
    }
}
