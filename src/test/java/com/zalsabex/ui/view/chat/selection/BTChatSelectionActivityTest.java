package com.zalsabex.ui.view.chat.selection;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import Auth.Buddy.S2C.ChatInfo2;

import com.squareup.wire.Wire;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.p.buddy.BuddyCache;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.webview.BTWebViewPostProxy;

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

/** A link handed on from the web view is forwarded to buddy B through the chat selection. */
@RunWith(RobolectricTestRunner.class)
public class BTChatSelectionActivityTest {
    private static final String ACCOUNT_A = "6591230001";
    private static final String ACCOUNT_B = "6591230002";
    private StandInUsers users;
    private ActivityController<BTChatSelectionActivity> selection;
    private ActivityController<BTChatActivity> chat;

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
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        if (selection != null) {
            selection.pause().stop().destroy();
        }
        users.stop();
    }

    @Test
    public void theForwardedItemIsSentToThePickedBuddy() throws Exception {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), BTWebViewPostProxy.class)
                .putExtra("b.action", 1).putExtra("b.url", "http://example.org/page");
        Activity proxy = Robolectric.buildActivity(BTWebViewPostProxy.class, share).setup().get();

        selection = Robolectric.buildActivity(BTChatSelectionActivity.class, shadowOf(proxy).getNextStartedActivity()).setup();
        ((ListView) selection.get().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        selection.get().findViewById(R.id.confirm_btn).performClick();

        Intent chatIntent = shadowOf(selection.get()).getNextStartedActivity();
        chat = Robolectric.buildActivity(BTChatActivity.class, chatIntent).setup();
        // the chat offers the item once it shows
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();

        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals(users.userA, received.FromId.intValue());
        assertEquals("http://example.org/page", ChatMessageCodec.extractTextFromMultiFormat(received.Message.toByteArray()));
    }
}
