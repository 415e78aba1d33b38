package com.zalsabex.ui.view.chat;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.S2C.ChatInfo2;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.ChatManager;
import com.veltenex.session.UnreadCountManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** A, this app, writes to B, a second client of the stand-in server, from the buddy chat screen. */
@RunWith(RobolectricTestRunner.class)
public class BTChatActivityTest {
    private StandInUsers users;
    private ActivityController<BTChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230002", "Bob");
        users.loginA("6591230001", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        // A leaves the chat
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        users.stop();
    }

    /** As the app opens a buddy chat. */
    private BTChatActivity openChatWithB() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRouter.getInstance().getActivityClass("CHAT"))
                .putExtras(ChatManager.buildChatBundle(users.userB));
        chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        return chat.get();
    }

    @Test
    public void blankInputSendsNothingAndATextReachesB() throws Exception {
        BTChatActivity activity = openChatWithB();
        EditText input = (EditText) activity.findViewById(R.id.buddy_chat_content);

        input.setText("   ");
        activity.findViewById(R.id.buddy_chat_btn_send).performClick();
        input.setText("hello Bob");
        activity.findViewById(R.id.buddy_chat_btn_send).performClick();

        // the first chat B gets is the text: the blank one went nowhere
        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals(users.userA, received.FromId.intValue());
        assertEquals("hello Bob", ChatMessageCodec.extractTextFromMultiFormat(received.Message.toByteArray()));
        assertEquals("", input.getText().toString());
        final long msgId = received.MsgId;
        await("the server's ack", () -> ChatManager.getChatById(msgId).getState() == 1);
    }

    /** The connection drops with the chat open: the app logs in again and the chat goes on. */
    @Test
    public void theOpenChatGoesOnAfterTheConnectionComesBack() throws Exception {
        BTChatActivity activity = openChatWithB();
        users.server.dropConnections();
        await("A's new login", () -> users.server.isOnline(users.userA));
        users.loginB("6591230002", "Bob");

        ((EditText) activity.findViewById(R.id.buddy_chat_content)).setText("hello again");
        activity.findViewById(R.id.buddy_chat_btn_send).performClick();
        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals("hello again", ChatMessageCodec.extractTextFromMultiFormat(received.Message.toByteArray()));
    }

    /** B's text waits unread until the chat opens; what A leaves typed is there when it opens again. */
    @Test
    public void openingReadsBsTextAndLeavingKeepsTheDraft() throws Exception {
        long msgId = 900002L;
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, "hi Alice").getContent())).build().toByteArray()));
        await("the unread count", () -> UnreadCountManager.getInstance().getUnreadCountForUser(users.userB) == 1);

        BTChatActivity activity = openChatWithB();
        ListView list = (ListView) activity.findViewById(R.id.buddy_chat_history);
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());
        assertEquals(0, UnreadCountManager.getInstance().getUnreadCountForUser(users.userB));

        ((EditText) activity.findViewById(R.id.buddy_chat_content)).setText("see you");
        chat.pause().stop().destroy();
        activity = openChatWithB();
        assertEquals("see you", ((EditText) activity.findViewById(R.id.buddy_chat_content)).getText().toString());
    }

    /** A buddy's chat shows under its title that B is online, and when B was last seen once B leaves. */
    @Test
    public void aBuddysChatShowsBOnlineThenLastSeen() throws Exception {
        users.server.makeBuddies("6591230001", "6591230002");
        await("B online", () -> BuddyCache.getInstance().isBuddy(users.userB) && BuddyCache.isOnline(users.userB));
        BTChatActivity activity = openChatWithB();
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.label_online), View.FIND_VIEWS_WITH_TEXT);
        final TextView status = (TextView) found.get(0);

        users.clientB.release();
        await("B last seen", () -> status.getText().toString().matches("Last seen .+"));
    }
}
