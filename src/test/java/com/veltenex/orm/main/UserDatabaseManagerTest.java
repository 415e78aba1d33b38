package com.veltenex.orm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.db.DatabaseUpgraderTest;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseManagerTest {

    @Before
    public void app() {
    }

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void switchUserOnAFreshInstallCreatesTheTablesTheStoresQuery() {
        UserDatabaseManager manager = UserDatabaseManager.getInstance();
        manager.switchUser(7);

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("user_7.db").exists());
        readAndWriteEveryStore(manager);
    }

    @Test
    public void theOldestDatabaseIsUpgradedThroughEveryScriptAndItsStoresReadAndWrite() {
        UserDatabaseManager.getInstance().switchUser(7);
        UserDatabaseManager.getInstance().release();
        // back to version 41: the tables the scripts change as they were, those they create gone
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("user_7.db").getPath(), null, 0);
        for (String table : Arrays.asList("bb_chat_msg_info", "bb_discussion_chat_msg_info", "bb_buddy_alias_info",
                "bb_user_info", "bb_unread_count_info", "bb_extra_buddy_info", "bb_sticker_pkg_info", "bb_dl_item_info",
                "bb_whisper_info", "bb_flake_info", "bb_config_info", "bb_non_buddy_chat_msg_info",
                "bb_user_info_extensive", "bb_user_geo_info", "bb_look_around_listing_info", "bb_banner_ad_info",
                "bb_pending_task_info")) {
            db.execSQL("DROP TABLE `" + table + "`");
        }
        for (String sql : DatabaseUpgraderTest.VERSION_41) {
            db.execSQL(sql);
        }
        db.execSQL("INSERT INTO bb_user_info (userid, name, version) VALUES (5, 'Bo', 1)");
        db.execSQL("INSERT INTO bb_chat_msg_info (msgid, userid, metatag, type, state, whisper, whispertimer) VALUES (101, 5, 'text', 1, 1, 7, 5)");
        db.execSQL("INSERT INTO bb_sticker_pkg_info (package_id, package_name, package_state) VALUES (1, 'cats', 4)");
        db.setVersion(41);
        db.close();

        UserDatabaseManager manager = UserDatabaseManager.getInstance();
        manager.switchUser(7);

        BBBuddyChat whisper = UserDatabaseManager.getStickerManager().getWhisperChats().get(0);
        assertEquals(101L, whisper.getMsgid().longValue());
        assertEquals(5, whisper.getWhisperTimer());
        assertEquals("Bo", whisper.getUserInfo().getName());
        assertEquals(BBStickerPackageInfo.DownloadStatus.DOWNLOADED,
                manager.unreadManager.getByName("cats").getDownloadState());
        readAndWriteEveryStore(manager);
    }

    /**
     * Each store logs a failed query and returns null, false or nothing, so a missing table or
     * column shows as a wrong answer here.
     */
    private static void readAndWriteEveryStore(UserDatabaseManager manager) {
        BBUserInfo user = UserDatabaseManager.getNotificationManager().getOrCreateUserById(5);
        user.setAlias("Bob", 65550);
        UserDatabaseManager.getNotificationManager().updateUserWithAlias(user);
        assertEquals("Bob", UserDatabaseManager.getNotificationManager().getUserById(5).getDisplayName());

        BBBuddyChat chat = new BBBuddyChat();
        chat.setMsgid(102L);
        chat.setUserInfo(user);
        chat.setType(1);
        chat.setState(1);
        chat.setWhisperTimer(30);
        assertNotNull(UserDatabaseManager.getStickerManager().save(chat));
        assertEquals(1, UserDatabaseManager.getStickerManager().markAckedBefore(5, Long.MAX_VALUE));
        assertEquals(30, manager.getOrCreateWhisperInfo(102L, 0).getTimer());

        BBDiscussionChat groupChat = new BBDiscussionChat();
        groupChat.setMsgid(201L);
        groupChat.setDiscussionid(9L);
        groupChat.setDisplayOrder(4);
        UserDatabaseManager.getBuddyManager().save(groupChat);
        assertEquals(201L, UserDatabaseManager.getBuddyManager().getChatList(9L).get(0).getMsgid());
        assertNotNull(UserDatabaseManager.getGroupManager().getOrCreateIdInfo(9L).getDiscussionInfo());
        assertTrue(manager.hasDiscussions());
        UserDatabaseManager.getRecentManager().updateMember(DiscussionMemberDao.findOrCreateMember(9L, 5));
        for (BBDiscussionMemberInfo member : UserDatabaseManager.getChatManager().getDiscussion(9L).getReadonlyMemberList()) {
            assertEquals(5, member.getMemberid());
        }
        assertNotNull(UserDatabaseManager.getDiscussionManager().getOrCreateVoteOption(3L));
        assertNotNull(UserDatabaseManager.getLifeManager().getBuddyIdsByType(0));
        assertNotNull(UserDatabaseManager.getFlakeManager().findAllContacts(true));

        BBDailyLifeItemInfo item = UserDatabaseManager.getConfigManager().getOrCreateItem(300L);
        item.setUserId(5);
        item.setMemo("hello");
        item.setLatitude(1.5);
        UserDatabaseManager.getConfigManager().saveItem(item);
        BBDailyCommentInfo comment = new BBDailyCommentInfo(400L);
        comment.setItemInfo(item);
        UserDatabaseManager.getStickerPackManager().addComment(comment);
        assertEquals(item, UserDatabaseManager.getStickerPackManager().getComment(400L).getItemInfo());
        BBDailyNotificationInfo notification = new BBDailyNotificationInfo();
        notification.setNotificationId(500L);
        notification.setItemId(300L);
        manager.versionManager.save(notification);
        assertEquals(1L, manager.versionManager.countPending());
        manager.whisperManager.addRecentItems(Collections.singletonList(300L), 0);
        assertEquals(1, UserDatabaseManager.getConfigManager().deleteItem(300L));
        assertEquals(0L, manager.versionManager.countPending());
        assertNull(UserDatabaseManager.getStickerPackManager().getComment(400L));

        manager.saveVersion(4, 60);
        assertEquals(60, manager.getVersion(4));
        manager.accountManager.saveAccount(5, 0, "+6591234567");
        assertEquals(5, manager.accountManager.getAccountByName("+6591234567", 0).getUserId());
        assertFalse(manager.sessionManager.markRequested(5, "hi", 2, 1.5f));
        assertEquals(1, manager.sessionManager.findByRemoteState(3).size());
        assertEquals(1L, manager.sessionManager.countByRemoteState(3));
        manager.sessionManager.clearLastUpdate();
        assertEquals(-1L, manager.sessionManager.findExtraBuddy(5).getLastUpdateTime());
        manager.sessionManager.resetStaleStates();
        assertEquals(0, manager.sessionManager.findExtraBuddy(5).getRemoteState());
        manager.sessionManager.updateStates(5, 1, 0, -1);
        manager.sessionManager.resetByUserIds(Collections.singletonList(5));
        assertEquals(0, manager.sessionManager.findExtraBuddy(5).getState());
        BBConfigInfo config = new BBConfigInfo();
        config.setSessionId("user_chat_config.5");
        config.setContent("e30=");
        manager.userAliasManager.saveConfig(config);
        assertEquals("e30=", manager.userAliasManager.getConfig("user_chat_config.5").getContent());
        BBUserGeoInfo geo = new BBUserGeoInfo();
        geo.set(5, 1.25f, 103.5f);
        manager.dailyCircleVersionManager.saveAll(Collections.singletonList(geo));
        manager.nonBuddyChatManager.save(Collections.singletonList(new BBLookAroundInfo(5)));
        assertEquals(1, manager.deleteOldGeoInfo(Integer.MAX_VALUE));
        assertNull(manager.dailyCircleVersionManager.getGeoInfo(5));
        manager.lookAroundDaoManager.addTask(1, "5,102");
        assertEquals("5,102", manager.lookAroundDaoManager.getTasks(1).get(0).getStringExtra());
        assertEquals(0, manager.lookAroundManager.saveSticker(1, "cats", "a.png", 1));
        assertEquals(2, manager.lookAroundManager.saveSticker(1, "cats", "a.png", 1));
        assertNotNull(manager.friendManager.getAll());
        assertNotNull(manager.unreadManager.getAll());
        assertNotNull(manager.dailyRecentManager.findAll());
        assertNotNull(manager.bannerAdManager.getBannerAds());
        assertNotNull(manager.dailyNotificationManager.getMessages(5, 3L));
        assertNull(manager.dailyCircleUserManager.getExtendedInfo(5));
        assertEquals(0, manager.getDailyLifeManager().getCircleVersion());
    }
}
