package com.zalsabex.bars.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.orm.dao.BarCheckInDao;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarDailyScoreInfoDao;
import com.zalsabex.bars.orm.dao.BarDraftDao;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.orm.dao.BaseInfoDao;
import com.j256.ormlite.dao.DaoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarsDatabaseTest {

    /**
     * The bars database at version 1: the tables no script creates, without the columns the
     * scripts add.
     */
    static final String[] VERSION_1 = {
            "CREATE TABLE `bb_bar_audit_info` (`audit_id` INTEGER , PRIMARY KEY (`audit_id`) )",
            "CREATE TABLE `bb_bar_category` (`category_id` INTEGER , `name` VARCHAR , PRIMARY KEY (`category_id`) )",
            "CREATE TABLE `bb_bar_thread_info` (`thread_id` BIGINT , `bar_id` INTEGER , `update_time` INTEGER DEFAULT 0 , `stat_time` INTEGER DEFAULT 0 , `user_id` INTEGER , `subject` VARCHAR , `flag` INTEGER DEFAULT 0 , `like_count` INTEGER DEFAULT 0 , `comment_count` INTEGER DEFAULT 0 , `total_floor_num` INTEGER DEFAULT 0 , `create_time` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `first_post_id` BIGINT DEFAULT 0 , `dirty` BOOLEAN DEFAULT 1 , `liked` INTEGER DEFAULT 0 , PRIMARY KEY (`thread_id`) )",
            "CREATE TABLE `bb_bar_member_info` (`id` VARCHAR , `bar_id` INTEGER , `user_id` INTEGER , `role` INTEGER DEFAULT -1 , `status` INTEGER DEFAULT 0 , `level` INTEGER DEFAULT 1 , `score` INTEGER DEFAULT 0 , `next_level_score` INTEGER DEFAULT 0 , `check_in_count` INTEGER DEFAULT 0 , `like_thread_score` INTEGER DEFAULT 0 , `recovery_time` INTEGER DEFAULT 0 , PRIMARY KEY (`id`) )",
            "CREATE TABLE `bb_bar_post` (`post_id` BIGINT , `bar_id` INTEGER , `thread_id` BIGINT , `user_id` BIGINT , `floor` INTEGER DEFAULT 0 , `content` VARCHAR , `create_time` INTEGER DEFAULT 0 , `update_time` INTEGER DEFAULT 0 , `stat_time` INTEGER DEFAULT 0 , `comment_count` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `dirty` BOOLEAN DEFAULT 1 , PRIMARY KEY (`post_id`) )",
            "CREATE TABLE `bb_recommended_thread` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `thread_id` BIGINT , UNIQUE (`thread_id`) )",
            "CREATE TABLE `bb_bar_info` (`bar_id` INTEGER , `name` VARCHAR , `member_count` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `update_time` INTEGER DEFAULT 0 , `extra_info` BLOB , `sticky_info` BLOB , PRIMARY KEY (`bar_id`) )",
            "CREATE TABLE `bb_bar_check_in` (`bar_id` INTEGER , `last_check_in_time` INTEGER DEFAULT 0 , PRIMARY KEY (`bar_id`) )",
            "CREATE TABLE `bb_bar_comment` (`comment_id` BIGINT , `bar_id` INTEGER , `thread_id` BIGINT , `post_id` BIGINT , `user_id` INTEGER , `content` VARCHAR , `reply_user_id` INTEGER DEFAULT 0 , `reply_comment_id` BIGINT DEFAULT 0 , `create_time` INTEGER DEFAULT 0 , PRIMARY KEY (`comment_id`) )",
    };

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<DatabaseHelper> helpers = new ArrayList<DatabaseHelper>();

    /**
     * The bars database of a user, with the DAOs the bars database manager holds.
     */
    private DatabaseHelper open(int userId) {
        final HashMap<String, BaseInfoDao> daos = new HashMap<String, BaseInfoDao>();
        DatabaseHelper helper = new DatabaseHelper(context, "zalsabex_bars", userId, new IDatabaseManagerAPI() {
            public HashMap<String, BaseInfoDao> getDaoMap() {
                return daos;
            }
        });
        daos.put("thread", new BarThreadDao(helper));
        daos.put("recommended", new BarThreadRecommendedDao(helper));
        daos.put("post", new BarPostDao(helper));
        daos.put("bar", new BarInfoDao(helper));
        daos.put("member", new BarMemberDao(helper));
        daos.put("checkin", new BarCheckInDao(helper));
        daos.put("score", new BarDailyScoreInfoDao(helper));
        daos.put("draft", new BarDraftDao(helper));
        daos.put("comment", new BarCommentDao(helper));
        daos.put("daily", new BaseInfoDao<DBBarDailyInfo, Integer>(helper, DBBarDailyInfo.class));
        helper.init();
        helpers.add(helper);
        return helper;
    }

    @After
    public void close() {
        for (DatabaseHelper helper : helpers) {
            helper.close();
        }
        DaoManager.clearCache();
    }

    @Test
    public void aVersion1DatabaseIsUpgradedWhenOpenedAndKeepsItsThreads() throws Exception {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("zalsabex_bars_42.db"), null);
        for (String sql : VERSION_1) {
            old.execSQL(sql);
        }
        old.execSQL("INSERT INTO bb_bar_thread_info (thread_id, bar_id, subject, stat_time, dirty) VALUES (7, 3, 'Hello', 99, 0)");
        old.execSQL("INSERT INTO bb_recommended_thread (thread_id) VALUES (7)");
        old.setVersion(1);
        old.close();

        DatabaseHelper helper = open(42);
        SQLiteDatabase db = helper.getReadableDatabase();
        assertEquals(12, db.getVersion());

        BarThreadDao threads = new BarThreadDao(helper);
        DBBarThreadInfo thread = threads.get(7);
        assertEquals("Hello", thread.getSubject());
        // the view count script asks for every thread's stats again
        assertEquals(0, thread.getStatTime());
        thread.setLastReadFloorNum(5);
        thread.setLikedUserIdList(new byte[] {0, 0, 0, 9});
        threads.save(thread);
        assertEquals(5, threads.get(7).getLastReadFloorNum());
        assertEquals(9, threads.get(7).getLikedUserIdList()[3]);

        List<DBBarThreadRecommended> recommended = new BarThreadRecommendedDao(helper).getAll();
        assertEquals(7, recommended.get(0).getThreadId());
        assertEquals(0, recommended.get(0).getRank());
        assertNull(new BarDraftDao(helper).getNewThreadDraft(3));

        // a new user's database has the tables of the upgraded one, with the same columns
        SQLiteDatabase fresh = open(43).getReadableDatabase();
        assertTrue(tables(db).containsAll(tables(fresh)));
        for (String table : tables(fresh)) {
            assertEquals(table, columns(fresh, table), columns(db, table));
        }
    }

    @Test
    public void theHighestRankedThreadsFillTheCountAndTiesSkipThoseShownLast() throws Exception {
        DatabaseHelper helper = open(44);
        SQLiteDatabase db = helper.getWritableDatabase();
        long[][] rows = {{1, 1}, {2, 2}, {3, 3}, {4, 3}, {5, 3}, {6, 4}, {7, 0}};
        for (long[] row : rows) {
            db.execSQL("INSERT INTO bb_recommended_thread (thread_id, rank) VALUES (" + row[0] + ", " + row[1] + ")");
        }
        BarThreadRecommendedDao dao = new BarThreadRecommendedDao(helper);

        // two of the three threads of rank 3 join ranks 1 and 2; one shown last time is left out
        List<DBBarThreadRecommended> four = dao.getHighestRank(4, new HashSet<Long>(Arrays.asList(4L)));
        assertEquals(Arrays.asList(1L, 2L), Arrays.asList(four.get(0).getThreadId(), four.get(1).getThreadId()));
        assertEquals(new HashSet<Long>(Arrays.asList(3L, 5L)),
                new HashSet<Long>(Arrays.asList(four.get(2).getThreadId(), four.get(3).getThreadId())));

        // when the tied threads just fill the places, the ones shown last time are taken too
        List<DBBarThreadRecommended> five = dao.getHighestRank(5, new HashSet<Long>(Arrays.asList(3L, 4L, 5L)));
        assertEquals(5, five.size());

        // unranked threads (rank 0) are never recommended
        List<DBBarThreadRecommended> all = dao.getHighestRank(10, new HashSet<Long>());
        assertEquals(6, all.size());
        for (DBBarThreadRecommended thread : all) {
            assertFalse(thread.getThreadId() == 7);
        }
        assertTrue(all.get(5).getRank() == 4);
    }

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'bb_%' ORDER BY name", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        java.util.Collections.sort(names);
        return names;
    }
}
