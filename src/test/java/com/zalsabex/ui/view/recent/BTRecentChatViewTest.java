package com.zalsabex.ui.view.recent;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.sender.ChatSender;
import com.veltenex.session.RecentChatManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.recent.cell.RecentCellFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The chats tab of the home screen, with A, this app, writing to B on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BTRecentChatViewTest {
    private StandInUsers users;
    private ActivityController<BTHomeMenuActivity> home;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230002", "Bob");
        users.loginA("6591230001", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) {
            home.pause().stop().destroy();
        }
        users.stop();
    }

    /** The row of B's chat, or -1. */
    private static int rowOf(ListView list, int userId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RecentCellFactory row = (RecentCellFactory) list.getAdapter().getItem(i);
            if (row.getData() != null && row.getData().getNumericSessionId().equals(String.valueOf(userId))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aChatWithBIsListedAndALongPressDeletesIt() throws Exception {
        home = Robolectric.buildActivity(BTHomeMenuActivity.class).setup();
        final ListView list = findRecentView(home.get().getWindow().getDecorView()).listView;

        BBBuddyChat chat = ChatMessageCodec.createTextChat(IdGenerator.getInstance().nextId(), "hello Bob");
        ChatSender.getInstance().sendChat(users.userB, chat);
        await("B's row", () -> rowOf(list, users.userB) >= 0);
        int row = rowOf(list, users.userB);
        assertTrue(((RecentCellFactory) list.getAdapter().getItem(row)).getData().getTitle().contains("hello Bob"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        menu.findViewsWithText(found, home.get().getString(R.string.label_delete), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        await("B's row gone", () -> rowOf(list, users.userB) < 0);
        assertEquals(null, RecentChatManager.getRecentBySession("u." + users.userB));
    }

    private static BTRecentChatView findRecentView(View view) {
        if (view instanceof BTRecentChatView) {
            return (BTRecentChatView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BTRecentChatView found = findRecentView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
