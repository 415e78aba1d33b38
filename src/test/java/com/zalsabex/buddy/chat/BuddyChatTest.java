package com.zalsabex.buddy.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.StandInUsers.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.sender.ChatSender;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.chat.ChatServer;

/**
 * A buddy chat between two users of the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyChatTest {
    private static final String ACCOUNT_A = "6591230001";
    private static final String ACCOUNT_B = "6591230002";

    private final Wire wire = new Wire();
    private StandInUsers users;
    private ChatServer server;
    private int userA;
    private int userB;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
        userA = users.userA;
        userB = users.userB;
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** B is offline when A sends: the server keeps the chat until B logs in again. */
    @Test
    public void aTextToBIsSentThenDelivered() throws Exception {
        users.clientB.release();
        await("B offline", () -> !server.isOnline(userB));
        final BBBuddyChat chat = ChatMessageCodec.createTextChat(IdGenerator.getInstance().nextId(), "hello Bob");
        ChatSender.getInstance().sendChat(userB, chat);

        await("the server's ack", () -> chat.getState() == 1);
        users.loginB(ACCOUNT_B, "Bob");
        ChatInfo2 received = wire.parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals(userA, received.FromId.intValue());
        assertEquals("hello Bob", ChatMessageCodec.extractTextFromMultiFormat(received.Message.toByteArray()));

        users.clientB.send(new TcpPacket(119, new ChatAckRemote$Builder().IsSecondAck(false)
                .MsgPairs(Collections.singletonList(new Chat2AckRemote$Builder().UserId(userA).MsgId(received.MsgId).build()))
                .build().toByteArray()));
        await("delivered", () -> ChatManager.getChatById(chat.getMsgid()).getState() == 2);
    }

    @Test
    public void aTextFromBShowsInTheRecentChatsWithAnUnreadCount() throws Exception {
        // A knows B's profile, as for a buddy
        AvatarManager.getInstance().requestUserInfo(userB, null);
        await("B's profile", () -> AvatarManager.getInstance().getCachedUserInfo(userB) != null
                && AvatarManager.getInstance().getCachedUserInfo(userB).getVersion() > 0);
        long msgId = 900001L;
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, "hi Alice").getContent())).build().toByteArray()));

        await("the unread count", () -> UnreadCountManager.getInstance().getUnreadCountForUser(userB) > 0);
        assertEquals(1, UnreadCountManager.getInstance().getUnreadCountForUser(userB));
        assertTrue(RecentChatManager.getInstance().getRecentList().get(0).getTitle().contains("hi Alice"));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        // messages of earlier tests in this process may be piled up with it: B's is the last line
        assertEquals("Bob: hi Alice", lastShown(manager));
    }

    /** What arrived before the app went to the background was seen: a later message shows alone. */
    @Test
    public void aMessageAfterTheAppWentAwayShowsWithoutTheOnesBefore() throws Exception {
        AvatarManager.getInstance().requestUserInfo(userB, null);
        await("B's profile", () -> AvatarManager.getInstance().getCachedUserInfo(userB) != null
                && AvatarManager.getInstance().getCachedUserInfo(userB).getVersion() > 0);
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        sendTextFromB(900002L, "seen");
        await("the first notification", () -> !shadowOf(manager).getAllNotifications().isEmpty()
                && lastShown(manager).equals("Bob: seen"));
        FileCacheManager.getInstance().setActive(false);
        FileCacheManager.getInstance().enterBackground();
        sendTextFromB(900003L, "new");

        await("the second notification", () -> lastShown(manager).equals("Bob: new"));
        assertNull(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
        // the app comes back, so the tests after this one find it in front
        FileCacheManager.getInstance().setActive(true);
    }

    private void sendTextFromB(long msgId, String text) throws Exception {
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, text).getContent())).build().toByteArray()));
    }

    private static String lastShown(NotificationManager manager) {
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        CharSequence[] lines = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        return lines == null ? notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT) : String.valueOf(lines[lines.length - 1]);
    }
}
