package com.zalsabex.chathistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ChatManager;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C17: a chat's transcript, as a report of the chat carries it. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    private static final int BUDDY = 5;

    @Before
    public void setUp() {
        UserDatabaseManager.getInstance().switchUser(7);
        BBUserInfo user = UserDatabaseManager.getNotificationManager().getOrCreateUserById(BUDDY);
        user.setAlias("Bob", 65550);
        UserDatabaseManager.getNotificationManager().updateUserWithAlias(user);
    }

    @After
    public void tearDown() {
        UserDatabaseManager.getInstance().release();
    }

    private static void chat(long msgId, String text, int fromId, int type) {
        BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, text);
        chat.setFromId(fromId);
        chat.setType(type);
        ChatManager.getInstance().handleChat(BUDDY, chat);
    }

    @Test
    public void theTranscriptHasADayHeaderAndALinePerMessageWithWhispersHidden() {
        chat(501L, "see you at eight", BUDDY, 0);
        chat(502L, "a secret", BUDDY, 1);

        String history = ChatHistory.buildHistory(BUDDY);

        assertTrue(history, history.startsWith("\n"));
        assertTrue(history, history.contains("Bob\tsee you at eight\r\n"));
        assertTrue(history, history.contains("Bob\t[" + ResourceUtils.getString(R.string.text_chat_history_whisper) + "]\r\n"));
        assertFalse(history, history.contains("a secret"));
    }

    @Test
    public void theTranscriptStopsBeforeALineWouldPassAThousandCharacters() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            text.append('x');
        }
        for (int i = 0; i < 10; i++) {
            chat(600L + i, text.toString() + i, BUDDY, 0);
        }

        String history = ChatHistory.buildHistory(BUDDY);

        // the day header, then the five lines of about 180 characters that fit in 1000
        assertEquals(6, history.split("\r\n").length);
    }
}
