package com.veltenex.session;

import static com.zalsabex.StandInUsers.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.control.BBImageThumbView;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import stubserver.file.FileServer;

/** Whisper messages end with their timer, which starts when they are first shown. */
@RunWith(RobolectricTestRunner.class)
public class TimerRegistryTest {
    private StandInUsers users;
    private FileServer files;
    private int buddy;

    @Before
    public void setUp() throws Exception {
        // the picture is asked of the file server
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        users = new StandInUsers();
        users.loginB("6591230002", "Bob");
        users.loginA("6591230001", "Alice");
        buddy = users.userB;
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
        files.stop();
    }

    private BBBuddyChat chat(long msgId, String text, int fromId, int type) {
        BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, text);
        chat.setFromId(fromId);
        chat.setType(type);
        chat.setWhisperTimer(2);
        ChatManager.getInstance().handleChat(buddy, chat);
        return chat;
    }

    @Test
    public void aWhisperIsRemovedWhenItsTimerEnds() throws Exception {
        final List<Object> stopped = new ArrayList<Object>();
        EventBus2.getInstance().register("WHISPER_TIMER_STOP", new MainThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                stopped.add(event.data);
            }
        });
        BBBuddyChat whisper = chat(301L, "gone soon", buddy, 1);
        BBBuddyChat kept = chat(302L, "stays", buddy, 0);
        BBBuddyChat picture = ChatMessageCodec.createImageChat(303L, new byte[0], "whisper-picture", "whisper-thumb", "", null);
        picture.setMetatag("img.r");
        picture.setFromId(buddy);
        picture.setType(1);
        picture.setWhisperTimer(2);
        ChatManager.getInstance().handleChat(buddy, picture);
        assertNotNull(ChatManager.getChatById(301L));

        // A opens B's chat: its list binds the rows, whose whispers count down from then
        ActivityController<BTChatActivity> opened = Robolectric.buildActivity(BTChatActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildChatBundle(buddy))).setup();
        BTChatActivity screen = opened.get();
        ListView list = (ListView) screen.findViewById(R.id.buddy_chat_history);
        View pictureRow = null;
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            pictureRow = find(row, BBWhisperImageItemUIView.class) != null ? row : pictureRow;
        }
        String label = ResourceUtils.getString(R.string.label_whisper);
        assertEquals(label + " 1", find(pictureRow, BBWhisperTimerView.class).getText().toString());
        // a tap shows the picture over the chat with its timer; the chat's next lift closes it
        find(pictureRow, BBImageThumbView.class).performClick();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertEquals(label + " 1", ((TextView) shown.getContentView().findViewById(R.id.whispter_timer)).getText().toString());
        BTChatView chatView = find(screen.getWindow().getDecorView(), BTChatView.class);
        chatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(shown.isShowing());
        find(pictureRow, BBImageThumbView.class).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull("still counting", ChatManager.getChatById(301L));
        assertTrue(shown.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(ChatManager.getChatById(301L));
        assertNull(ChatManager.getChatById(303L));
        assertFalse("the picture goes with its whisper", shown.isShowing());
        assertNotNull(ChatManager.getChatById(kept.getMsgid()));
        assertEquals(buddy, stopped.get(0));
        assertEquals(-1, TimerRegistry.getInstance().getRemaining(whisper.getMsgid() + ";0;" + buddy));
        opened.pause().stop().destroy();
    }
}
