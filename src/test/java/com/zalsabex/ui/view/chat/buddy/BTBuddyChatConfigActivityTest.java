package com.zalsabex.ui.view.chat.buddy;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.bus.network.AckEvent;

import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.ChatManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** As the chat's menu button opens its settings. */
    private BTBuddyChatConfigActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class)
                .putExtras(ChatManager.buildChatBundle(users.userB));
        chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        chat.get().findViewById(R.id.myactionbar_item_btn).performClick();
        Intent settings = shadowOf(chat.get()).getNextStartedActivity();
        chat.pause();
        config = Robolectric.buildActivity(BTBuddyChatConfigActivity.class, settings).setup();
        return config.get();
    }

    /** Deleting B from the chat's settings ends the relation on both sides and closes the settings. */
    @Test
    public void deletingBClosesTheSettings() throws Exception {
        openSettings().findViewById(R.id.delete_buddy).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        users.nextToB(103);
        await("B no longer a buddy", () -> !BuddyCache.getInstance().isBuddy(users.userB));
        await("the settings closed", () -> config.get().isFinishing());
    }

    /** The chat's pictures open from its settings, B's picture of today under this week's header. */
    @Test
    public void theChatsPicturesOpen() throws Exception {
        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, thumb);
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(900031L).type(0).MetaTag("img")
                .Message(ByteString.of(new LocalMediaNetInfo$Builder().Path("picture-from-bob")
                        .Thumb(ByteString.of(thumb.toByteArray())).build().toByteArray())).build().toByteArray()));
        await("B's picture", () -> ChatManager.getInstance().getMessages(users.userB).size() == 1);

        openSettings().findViewById(R.id.bt_image_gallery).performClick();
        Intent gallery = shadowOf(config.get()).getNextStartedActivity();
        final BBImageGalleryActivity pictures = Robolectric.buildActivity(BBImageGalleryActivity.class, gallery).setup().get();
        ListView list = (ListView) findList(pictures.getWindow().getDecorView());
        await("the picture's row", () -> list.getAdapter().getCount() == 1);
        StickyListHeadersListView grid = StandInUsers.find(pictures.getWindow().getDecorView(), StickyListHeadersListView.class);
        assertEquals(pictures.getString(R.string.label_this_week), ((TextView) grid.getAdapter().getHeaderView(0, null, grid)).getText().toString());
    }

    /** The pictures of a chat without any are kept over a restart, as on rotation. */
    @Test
    public void anEmptyChatsPicturesAreSavedOnRotation() throws Exception {
        openSettings().findViewById(R.id.bt_image_gallery).performClick();
        Intent gallery = shadowOf(config.get()).getNextStartedActivity();
        ActivityController<BBImageGalleryActivity> pictures = Robolectric.buildActivity(BBImageGalleryActivity.class, gallery).setup();
        shadowOf(Looper.getMainLooper()).idle();
        pictures.saveInstanceState(new android.os.Bundle()).pause().stop().destroy();
    }

    private static View findList(View root) {
        if (root instanceof ListView) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = findList(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turning B's notifications off in the chat's settings is kept locally and acknowledged by the server. */
    @Test
    public void turningBsNotificationsOffIsAcknowledged() throws Exception {
        BTBuddyChatConfigActivity settings = openSettings();
        final List<AckEvent> acks = Collections.synchronizedList(new ArrayList<AckEvent>());
        AnyThreadListener listener = new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                acks.add((AckEvent) event);
            }
        };
        EventBus2.getInstance().register("event_acked", listener);
        try {
            settings.findViewById(R.id.notification_setting).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewWithTag(Integer.valueOf(2)).performClick();
            assertTrue(BuddyCache.getInstance().isMuted(users.userB));
            await("the server's answer", () -> !acks.isEmpty());
            assertTrue(acks.get(0).isSuccess());
        } finally {
            EventBus2.getInstance().unregister("event_acked", listener);
        }
    }
}
