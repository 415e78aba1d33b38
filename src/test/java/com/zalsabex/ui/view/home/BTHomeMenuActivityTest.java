package com.zalsabex.ui.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.FileCacheManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.contact.BTContactView;
import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.zalsabex.ui.view.recent.BTRecentChatView;
import com.zalsabex.ui.view.settings.BTSettingMeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BTHomeMenuActivityTest {
    private StandInUsers users;
    private ActivityController<BTHomeMenuActivity> controller;

    @Before
    public void setUp() throws Exception {
        // the app is in front as the user logs in (a screen of an earlier test may have left it behind)
        FileCacheManager.getInstance().setActive(true);
        users = new StandInUsers();
        users.loginB("6591230032", "Bob");
        users.loginA("6591230031", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        // the screen leaves with its tabs' listeners
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        users.stop();
    }

    private BTHomeMenuActivity openHome() {
        // as the splash opens it after authed_event
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("home_show_profile_pop", true);
        controller = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        return controller.get();
    }

    /** The tab shown in the home screen's content. */
    private static View shownTab(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void afterLoginTheHomeScreenOpensOnChatsAndEachTabShowsItsView() {
        BTHomeMenuActivity home = openHome();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_container);
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup content = (ViewGroup) root.getChildAt(1);

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i).findViewById(R.id.tab_text)).getText().toString());
        }
        assertEquals(home.getString(R.string.caption_look_around) + "," + home.getString(R.string.title_chats) + ","
                + home.getString(R.string.title_contacts) + "," + home.getString(R.string.bt_buzz) + "," + home.getString(R.string.title_me),
                String.join(",", names));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(shownTab(content) instanceof BTRecentChatView);

        Class<?>[] views = {BTLookAroundView.class, BTRecentChatView.class, BTContactView.class, BTBuzzView.class, BTSettingMeView.class};
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(views[i].getName(), views[i].isInstance(shownTab(content)));
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    /** B writes to A. */
    private void chatFromB(long msgId) {
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, "hi Alice").getContent())).build().toByteArray()));
    }

    private static TextView chatsBadge(BTHomeMenuActivity home) {
        return (TextView) ((ViewGroup) home.findViewById(R.id.tab_container)).getChildAt(1).findViewById(R.id.tab_badge);
    }

    @Test
    public void aChatThatCameMeanwhileShowsOnTheChatsTabsBadge() throws Exception {
        final int before = UnreadCountManager.getInstance().getChatUnreadTotal();
        chatFromB(900101L);
        StandInUsers.await("the unread chat", () -> UnreadCountManager.getInstance().getChatUnreadTotal() > before);

        BTHomeMenuActivity home = openHome();

        TextView badge = chatsBadge(home);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    @Test
    public void aChatArrivingWhileHomeIsShownRaisesTheChatsTabsBadge() throws Exception {
        final String expected = String.valueOf(UnreadCountManager.getInstance().getChatUnreadTotal() + 1);
        final TextView badge = chatsBadge(openHome());

        chatFromB(900102L);

        StandInUsers.await("the badge", () -> badge.getVisibility() == View.VISIBLE && expected.equals(badge.getText().toString()));
    }
}
