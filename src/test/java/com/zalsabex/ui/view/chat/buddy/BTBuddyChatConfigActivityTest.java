package com.zalsabex.ui.view.chat.buddy;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.ChatManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.BTChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings of a chat with buddy B, opened from the chat's menu button. */
@RunWith(RobolectricTestRunner.class)
public class BTBuddyChatConfigActivityTest {
    private static final String ACCOUNT_A = "6591230001";
    private static final String ACCOUNT_B = "6591230002";
    private StandInUsers users;
    private ActivityController<BTChatActivity> chat;
    private ActivityController<BTBuddyChatConfigActivity> config;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
        users.server.makeBuddies(ACCOUNT_A, ACCOUNT_B);
        await("the accepted request", () -> BuddyCache.getInstance().isBuddy(users.userB));
    }

    @After
    public void tearDown() throws Exception {
        if (config != null) {
            config.pause().stop().destroy();
        }
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        users.stop();
    }

    @Test
    public void clearingTheHistoryEmptiesTheChat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class)
                .putExtras(ChatManager.buildChatBundle(users.userB));
        chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        ((EditText) chat.get().findViewById(R.id.buddy_chat_content)).setText("hello Bob");
        chat.get().findViewById(R.id.buddy_chat_btn_send).performClick();
        users.nextToB(130);
        final ListView list = (ListView) chat.get().findViewById(R.id.buddy_chat_history);
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());

        chat.get().findViewById(R.id.myactionbar_item_btn).performClick();
        Intent settings = shadowOf(chat.get()).getNextStartedActivity();
        chat.pause();
        config = Robolectric.buildActivity(BTBuddyChatConfigActivity.class, settings).setup();
        config.get().findViewById(R.id.clear_history).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        assertTrue(ChatManager.getInstance().getChatList(users.userB).isEmpty());

        config.pause().stop().destroy();
        config = null;
        chat.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getCount() - list.getHeaderViewsCount());
    }
}
