package com.zalsabex.ui.view.buzz;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.RequestPostItem$Builder;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BBPTRListView;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The Buzz tab against the stand-in chat server: A is this app in Singapore, B a buddy posting as a
 * second client.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzFeedTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230042", "Bob");
        users.loginA("6591230041", "Alice");
        users.server.makeBuddies("6591230041", "6591230042");
        // the debug screen's place
        LocationService.getInstance().setSelectedIndex(1);
    }

    @After
    public void tearDown() throws Exception {
        LocationService.getInstance().setSelectedIndex(0);
        users.stop();
    }

    /** B posts publicly at a place, as the app's post does (164/1), and waits for the answer. */
    private void postByB(String memo, double latitude, double longitude) throws Exception {
        byte[] body = new RequestPostItem$Builder().request_id(new RequestId().toByteString())
                .item(new DailyItem$Builder().item_type(0).memo(memo).share_mode(3).latitude(latitude).longitude(longitude).voice_length(0)
                        .build()).build().toByteArray();
        byte[] frame = new byte[body.length + 1];
        frame[0] = 1;
        System.arraycopy(body, 0, frame, 1, body.length);
        users.clientB.send(new TcpPacket(164, frame));
        users.nextToB(164);
    }

    /** Whether a row of the tab's list shows the text. */
    static boolean listed(View tab, String text) {
        return tab != null && StandInUsers.listed(((BBPTRListView) tab.findViewById(R.id.buzz_list)).getListView(), text);
    }

    @Test
    public void bsPostsReachTheNearbyAndFriendsFeeds() throws Exception {
        postByB("coffee at the river", 1.2900, 103.8500);
        postByB("lunch in town", 1.3000, 103.8400);
        postByB("far away in Bangkok", 13.7563, 100.5018);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 3);
        BTHomeMenuActivity home = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup().get();
        await("the nearby posts", () -> home.findViewById(R.id.anim_left_img) != null
                && listed(home.findViewById(R.id.anim_left_img), "coffee at the river")
                && listed(home.findViewById(R.id.anim_left_img), "lunch in town"));
        assertFalse(listed(home.findViewById(R.id.anim_left_img), "far away in Bangkok"));

        ArrayList<View> friends = new ArrayList<View>();
        home.findViewById(R.id.tab_view).findViewsWithText(friends, home.getString(R.string.buzz_tab_friends), View.FIND_VIEWS_WITH_TEXT);
        View header = friends.get(0);
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        await("the friends' posts", () -> listed(home.findViewById(R.id.anim_right_img), "coffee at the river")
                && listed(home.findViewById(R.id.anim_right_img), "lunch in town")
                && listed(home.findViewById(R.id.anim_right_img), "far away in Bangkok"));
    }

    /** The view of the action bar's item of the given kind. */
    static View itemView(View view, Class<?> kind) {
        if (kind.isInstance(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemView(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTextPostComposedInTheAppIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 3);
        BTHomeMenuActivity home = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup().get();
        await("the tabs", () -> home.findViewById(R.id.anim_right_img) != null);
        itemView(home.getWindow().getDecorView(), NewBuzzAction.class).findViewById(R.id.myactionbar_item_btn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> text = new ArrayList<View>();
        menu.getContentView().findViewsWithText(text, home.getString(R.string.bt_compose_text), View.FIND_VIEWS_WITH_TEXT);
        View entry = text.get(0);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        BTBuzzPostActivity post = Robolectric.buildActivity(BTBuzzPostActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();

        post.findViewById(R.id.myactionbar_item_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(post.getString(R.string.buzz_post_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        ((EditText) post.findViewById(R.id.comment_content)).setText("hello from the app");
        post.findViewById(R.id.myactionbar_item_btn).performClick();
        assertTrue(post.isFinishing());
        // sent: the server's id replaces the local one and the row offers to delete the post
        await("the post sent", () -> listed(home.findViewById(R.id.anim_right_img), "hello from the app")
                && DailyLifeManager.getInstance().getItemInfo(1000) != null
                && DailyLifeManager.getInstance().getItemInfo(1000).getItemState() == 0);
        assertEquals("hello from the app", DailyLifeManager.getInstance().getItemInfo(1000).getMemo());
    }
}
