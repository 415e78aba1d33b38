package com.veltenex.orm.main;

import static org.junit.Assert.assertEquals;

import com.veltenex.bean.BBDiscussionChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscussionChatDaoTest {

    @Before
    public void app() {
    }

    @After
    public void release() {
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void pagesGoBackByDisplayOrderThenCreationTimeWithinTheirDiscussion() {
        UserDatabaseManager.getInstance().switchUser(7);
        DiscussionChatDao chats = UserDatabaseManager.getBuddyManager();
        // id, discussion, display order, creation time
        long[][] rows = {{1, 9, 1, 100}, {2, 9, 2, 50}, {3, 9, 2, 60}, {4, 9, 3, 10}, {5, 8, 9, 999}};
        for (long[] row : rows) {
            BBDiscussionChat chat = new BBDiscussionChat();
            chat.setMsgid(row[0]);
            chat.setDiscussionid(row[1]);
            chat.setDisplayOrder((int) row[2]);
            chat.setCreatetime(row[3]);
            chats.save(chat);
        }

        assertEquals(Arrays.asList(4L, 3L), ids(chats.getChatsBefore(9, -1, -1, 2)));
        assertEquals(Arrays.asList(2L, 1L), ids(chats.getChatsBefore(9, 2, 60, 2)));
        assertEquals(4L, chats.getLastChat(9).getMsgid());
        assertEquals(9, chats.getUnreadCount());
    }

    private static List<Long> ids(List<BBDiscussionChat> chats) {
        List<Long> ids = new ArrayList<Long>();
        for (BBDiscussionChat chat : chats) {
            ids.add(chat.getMsgid());
        }
        return ids;
    }
}
