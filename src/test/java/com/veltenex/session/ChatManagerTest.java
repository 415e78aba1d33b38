package com.veltenex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.bean.BBBuddyChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    @Test
    public void aChatHeldTwiceIsHeldOnce() {
        ChatManager.getInstance().clearStore();
        BBBuddyChat chat = new BBBuddyChat();
        chat.setMsgid(1000L);
        BBBuddyChat again = new BBBuddyChat();
        again.setMsgid(1000L);
        assertTrue(ChatManager.getInstance().storeChat(chat));
        assertFalse(ChatManager.getInstance().storeChat(again));
        assertEquals(1, ChatManager.getInstance().getCount(0));
        ChatManager.getInstance().clearStore();
    }
}
