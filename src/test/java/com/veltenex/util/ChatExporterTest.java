package com.veltenex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** A buddy chat exports as text lines. */
@RunWith(RobolectricTestRunner.class)
public class ChatExporterTest {
    private static final int BUDDY = 5;

    @Before
    public void setUp() {
        UserDatabaseManager.getInstance().switchUser(7);
    }

    @After
    public void tearDown() {
        UserDatabaseManager.getInstance().release();
    }

    private static BBBuddyChat chat(long msgId, String text, int fromId, int type) {
        BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, text);
        chat.setFromId(fromId);
        chat.setType(type);
        ChatManager.getInstance().handleChat(BUDDY, chat);
        return chat;
    }

    @Test
    public void exportingAChatWritesAHeaderADateAndOneLinePerMessage() throws Exception {
        chat(401L, "hello there", 0, 0);
        chat(402L, "a secret", BUDDY, 1);

        String path = ChatExporter.exportBuddyChat(BUDDY, "Bob");

        List<String> lines = Files.readAllLines(Paths.get(path), Charset.defaultCharset());
        List<String> text = new ArrayList<String>();
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                text.add(line);
            }
        }
        assertEquals(5, text.size());
        assertEquals(TimeUtil.formatDate("EEE, dd/MM/yyyy", TimeUtil.now()), text.get(2).trim());
        assertTrue(text.get(3).endsWith("\thello there"));
        assertFalse(text.get(4).contains("a secret"));
        assertTrue(text.get(4).contains("["));
    }
}
