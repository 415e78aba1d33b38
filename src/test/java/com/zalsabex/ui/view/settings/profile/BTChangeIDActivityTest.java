package com.zalsabex.ui.view.settings.profile;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.veltenex.session.MyInfoManager;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.chat.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class BTChangeIDActivityTest {
    private static final String ACCOUNT = "6591110001";

    private ChatServer server;
    private StandInUsers users;

    @Before
    public void signUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
        users.loginA(ACCOUNT, "Rose");
    }

    @After
    public void stop() throws Exception {
        users.stop();
    }

    @Test
    public void aChosenIdIsSentKeptAndShownAndOneOfDigitsOnlyIsRefused() throws Exception {
        BTChangeIDActivity screen = Robolectric.buildActivity(BTChangeIDActivity.class).setup().get();
        TextView id = (TextView) screen.findViewById(R.id.change_id_text);
        id.setText("123456");
        screen.findViewById(R.id.change_id_save).performClick();
        assertFalse(screen.isFinishing());

        id.setText("rose_garden");
        screen.findViewById(R.id.change_id_save).performClick();
        await("the new id", screen::isFinishing);
        assertEquals("rose_garden", server.getSetting(ACCOUNT, "unique_id"));
        assertEquals("rose_garden", MyInfoManager.getInstance().getCustomizedId());
    }
}
