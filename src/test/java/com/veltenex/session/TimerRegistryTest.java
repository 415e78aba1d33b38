package com.veltenex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;
import com.zalsabex.ui.view.chat.buddy.BuddyChatCellFactory;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyChatCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** Whisper messages end with their timer, which starts when they are first shown. */
@RunWith(RobolectricTestRunner.class)
public class TimerRegistryTest {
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
    public void aWhisperIsRemovedWhenItsTimerEnds() {
        final List<Object> stopped = new ArrayList<Object>();
        EventBus2.getInstance().register("WHISPER_TIMER_STOP", new MainThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                stopped.add(event.data);
            }
        });
        BBBuddyChat whisper = chat(301L, "gone soon", BUDDY, 1);
        BBBuddyChat kept = chat(302L, "stays", BUDDY, 0);
        assertNotNull(ChatManager.getChatById(301L));

        whisper.setWhisperTimer(2);
        // B's chat shows it, as the buddy chat's list binds its row
        BuddyChatCell row = BuddyChatCellFactory.createCell(whisper.getMetatag(), whisper);
        row.onBindData(row.createUI(RuntimeEnvironment.getApplication()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull("still counting", ChatManager.getChatById(301L));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(ChatManager.getChatById(301L));
        assertNotNull(ChatManager.getChatById(kept.getMsgid()));
        assertEquals(BUDDY, stopped.get(0));
        assertEquals(-1, TimerRegistry.getInstance().getRemaining(whisper.getMsgid() + ";0;" + BUDDY));
    }
}
