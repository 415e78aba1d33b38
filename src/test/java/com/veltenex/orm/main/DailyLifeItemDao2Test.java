package com.veltenex.orm.main;

import static org.junit.Assert.assertEquals;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyLifeItemDao2Test {

    private DailyLifeItemDao2 items;

    @Before
    public void open() {
        UserDatabaseManager.getInstance().switchUser(7);
        items = UserDatabaseManager.getConfigManager();
    }

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void friendsTimelineHoldsCompletePostsOfBuddiesAndPublicAccountsOnly() {
        save(1, 5, null);
        save(2, 6, null);
        BBDailyLifeItemInfo nearby = save(3, 5, null);
        nearby.setFromFriends(false);
        items.saveItem(nearby);
        BBDailyLifeItemInfo placeholder = save(4, 8, null);
        placeholder.setCompleteFlag(false);
        placeholder.setFromPublicAccount(true);
        items.saveItem(placeholder);
        BuddyCache.getInstance().ensureBuddy(5);

        assertEquals(ids(1L), ids(items.getItemsBefore(5, 0, 0)));
        placeholder.setCompleteFlag(true);
        items.saveItem(placeholder);
        assertEquals(ids(4L, 1L), ids(items.getItemsBefore(0, 0, 0)));
        assertEquals(ids(1L), ids(items.getItemsBefore(0, 4, 0)));
    }

    @Test
    public void aPostKeepsItsTextPlaceAndMediaThroughTheDatabase() throws Exception {
        BBDailyMediaInfo image = new BBDailyMediaInfo();
        image.setMetaTag("img");
        image.setMemo("file42");
        save(9, 5, image);
        UserDatabaseManager.getInstance().release();
        UserDatabaseManager.getInstance().switchUser(7);

        BBDailyLifeItemInfo read = UserDatabaseManager.getConfigManager().getItem(9L);
        assertEquals("hello", read.getMemo());
        assertEquals(1.5, read.getLatitude(), 0);
        assertEquals("file42_tn", read.getReadonlyMediaList().iterator().next().getThumbFileId());
        assertEquals(read, read.getReadonlyMediaList().iterator().next().getItemInfo());

        // a post read without parsing is written back as it was
        UserDatabaseManager.getInstance().release();
        UserDatabaseManager.getInstance().switchUser(7);
        BBDailyLifeItemInfo unparsed = UserDatabaseManager.getConfigManager().getDao().queryForId(9L);
        UserDatabaseManager.getConfigManager().saveItem(unparsed);
        assertEquals("hello", UserDatabaseManager.getConfigManager().getItem(9L).getMemo());
    }

    private BBDailyLifeItemInfo save(long id, int userId, BBDailyMediaInfo media) {
        BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(id);
        item.setUserId(userId);
        item.setTimeStamp((int) id);
        item.setMemo("hello");
        item.setLatitude(1.5);
        if (media != null) {
            media.setItemInfo(item);
            item.addMediaInfo(media);
        }
        items.saveItem(item);
        return item;
    }

    private static List<Long> ids(Long... ids) {
        List<Long> list = new ArrayList<Long>();
        for (Long id : ids) {
            list.add(id);
        }
        return list;
    }

    private static List<Long> ids(List<BBDailyLifeItemInfo> items) {
        List<Long> list = new ArrayList<Long>();
        for (BBDailyLifeItemInfo item : items) {
            list.add(item.getItemId());
        }
        return list;
    }
}
