package com.zalsabex.ui.view.hive;

import static com.zalsabex.StandInUsers.await;
import static com.zalsabex.StandInUsers.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvemex.network.protocol.TcpPacket;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo$Builder;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.persistentreminder.BTBarPullRefreshListView;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.squareup.wire.Wire;

import Auth.Buddy.S2C.ChatInfo2;
import LocalApp.AuthCache.LocalForumShareInfo;
import com.veltenex.session.ClipboardHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The Hive tab and the forum against the stand-in chat server: A is this app in Thailand, where
 * the forum is open; B owns a bar with two threads, one of them liked and answered.
 */
@RunWith(RobolectricTestRunner.class)
public class HiveTest {
    private StandInUsers users;
    private BTHomeMenuActivity home;
    private long quiet;
    private long loud;
    private long answer;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6681230052", "Bob");
        users.loginA("6681230051", "Alice");
        users.server.bars.createBar(7, "Cats", "All about cats", users.userB);
        quiet = users.server.bars.addThread(7, users.userB, "Quiet cats", "They sleep all day");
        answer = users.server.bars.addPost(quiet, users.userB, "And all night");
        loud = users.server.bars.addThread(7, users.userB, "Loud cats", "They sing at dawn");
        // B likes it from his client
        byte[] like = new RequestObjectInfo$Builder().requestid(1L).superiorid(7L)
                .objs(Arrays.asList(new ObjectInfo$Builder().objid(loud).build())).build().toByteArray();
        byte[] frame = new byte[like.length + 1];
        frame[0] = 82;
        System.arraycopy(like, 0, frame, 1, like.length);
        users.clientB.send(new TcpPacket(163, frame));
        users.nextToB(163);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 4);
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    @Test
    public void theHiveListsTheRecommendedThreads() throws Exception {
        final ListView list = (ListView) home.findViewById(R.id.hive_list_view);
        await("the recommended threads", () -> listed(list, "Quiet cats") && listed(list, "Loud cats"));
    }

    /** The Hive's row of the thread opens it; its floors once they came. */
    private ListView openThread(String title, String... floors) throws Exception {
        final ListView hive = (ListView) home.findViewById(R.id.hive_list_view);
        await("the recommended threads", () -> listed(hive, title));
        ArrayList<View> rows = new ArrayList<View>();
        hive.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BTBarPostsActivity.class.getName(), opened.getComponent().getClassName());
        thread = Robolectric.buildActivity(BTBarPostsActivity.class, opened).setup().get();
        final ListView list = StandInUsers.findList(thread.findViewById(android.R.id.content));
        await("the thread's floors", () -> {
            for (String floor : floors) {
                if (!listed(list, floor)) {
                    return false;
                }
            }
            return true;
        });
        return list;
    }

    private BTBarPostsActivity thread;

    @Test
    public void aThreadWithNoLikesOpensWithItsFloors() throws Exception {
        openThread("Quiet cats", "They sleep all day", "And all night");
    }

    /** A joins B's bar from its page: he is counted among its members. */
    @Test
    public void joiningABarCountsTheNewMember() throws Exception {
        BTBarThreadsActivity bar = openBar();
        TextView count = (TextView) bar.findViewById(R.id.bar_thread_bar_member_count);
        await("the bar's members", () -> bar.getString(R.string.bt_bar_member_count, 1).equals(count.getText().toString()));
        bar.findViewById(R.id.bar_checkin_layout).performClick();
        await("A counted", () -> bar.getString(R.string.bt_bar_member_count, 2).equals(count.getText().toString()));
    }

    /**
     * A, a member of B's bar, checks in on its page and gains XP; a new thread with no text is
     * refused, and one with a title and text is listed.
     */
    @Test
    public void aMemberChecksInAndStartsAThread() throws Exception {
        users.server.bars.setRole(7, users.userA, 0, 0, 0);
        BTBarThreadsActivity bar = openBar();
        ListView threads = StandInUsers.findList(bar.findViewById(android.R.id.content));
        await("the bar's threads", () -> listed(threads, "Quiet cats") && listed(threads, "Loud cats"));
        TextView xp = (TextView) bar.findViewById(R.id.bars_checkin_days);
        await("A's XP", () -> "0/100".equals(xp.getText().toString()));
        bar.findViewById(R.id.bar_checkin_layout).performClick();
        Button button = (Button) bar.findViewById(R.id.bar_checkin_button);
        await("the check-in", () -> "10/100".equals(xp.getText().toString())
                && bar.getString(R.string.bt_bar_checkin_days, 1).equals(button.getText().toString()));

        StandInUsers.clickText(bar.findViewById(android.R.id.content), bar.getString(R.string.bt_bar_create_new_thread));
        BTBarComposeActivity compose = Robolectric.buildActivity(BTBarComposeActivity.class, shadowOf(bar).getNextStartedActivity())
                .setup().get();
        ((EditText) compose.findViewById(R.id.bar_compose_subject)).setText("Sleepy cats");
        StandInUsers.clickItem(compose, com.zalsabex.bars.R.drawable.bt_bar_create_icon);
        await("the empty thread refused", () -> compose.getString(R.string.bt_bar_compose_empty).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) compose.findViewById(R.id.bar_compose_content)).setText("Zzz");
        StandInUsers.clickItem(compose, com.zalsabex.bars.R.drawable.bt_bar_create_icon);
        await("the thread sent", compose::isFinishing);
        await("the new thread listed", () -> listed(threads, "Sleepy cats"));
    }

    /** The page of B's bar, from the thread A reads. */
    private BTBarThreadsActivity openBar() throws Exception {
        openThread("Quiet cats", "They sleep all day");
        thread.findViewById(R.id.bar_avatar).performClick();
        return Robolectric.buildActivity(BTBarThreadsActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
    }

    /** A shares the thread he reads: its link copied, to B's chat (where it shows), and to Buzz, where his post is sent. */
    @Test
    public void aThreadIsSharedToAChatAndToBuzzAndItsLinkCopied() throws Exception {
        users.server.makeBuddies("6681230051", "6681230052");
        await("B a buddy", () -> BuddyCache.getInstance().isBuddy(users.userB));
        openThread("Quiet cats", "They sleep all day");
        share(R.string.label_web_copy_url);
        assertTrue(ClipboardHelper.getInstance().getClipboardText().toString().endsWith("/" + quiet));

        share(R.string.label_web_share_chat);
        ActivityController<BTChatSelectionActivity> selection = Robolectric.buildActivity(BTChatSelectionActivity.class,
                shadowOf(thread).getNextStartedActivity()).setup();
        ((ListView) selection.get().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        selection.get().findViewById(R.id.confirm_btn).performClick();
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class,
                shadowOf(selection.get()).getNextStartedActivity()).setup();
        // the chat offers the thread once it shows
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals("forum.share", received.MetaTag);
        assertEquals(quiet, (long) new Wire().parseFrom(received.Message.toByteArray(), LocalForumShareInfo.class).threadid);
        ListView messages = StandInUsers.findList(chat.get().findViewById(android.R.id.content));
        await("the share in A's chat", () -> listed(messages, chat.get().getString(R.string.label_recent_chat_forum) + " Quiet cats"));

        share(R.string.label_web_share_buzz);
        BTBuzzPostActivity post = Robolectric.buildActivity(BTBuzzPostActivity.class, shadowOf(thread).getNextStartedActivity())
                .setup().get();
        post.findViewById(R.id.myactionbar_item_btn).performClick();
        await("the share sent", () -> DailyLifeManager.getInstance().getItemInfo(1000) != null
                && DailyLifeManager.getInstance().getItemInfo(1000).getItemState() == 0);
        ForumShareInfo shared = new ForumShareInfo();
        shared.fromTransferString(DailyLifeManager.getInstance().getItemInfo(1000).getReadonlyMediaList().iterator().next().getMemo());
        assertEquals(quiet, shared.getThreadId());
        assertEquals("Quiet cats", shared.getTitle());
        chat.pause().stop().destroy();
        selection.pause().stop().destroy();
    }

    /** The thread's share button, then the menu's entry. */
    private void share(int entry) {
        thread.findViewById(R.id.bar_post_share).performClick();
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                thread.getString(entry));
    }

    /**
     * A likes a thread in the app, and has one of his own; his profile counts them, and his forum
     * activity lists each under its tab.
     */
    @Test
    public void myForumActivityListsMyThreadsAndTheThreadsILike() throws Exception {
        users.server.bars.addThread(7, users.userA, "Lazy cats", "Mine nap");
        openThread("Loud cats", "They sing at dawn");
        TextView likes = (TextView) thread.findViewById(R.id.bar_post_liked);
        likes.performClick();
        await("A's like", () -> "2".equals(likes.getText().toString()));

        Activity profile = Robolectric.buildActivity(BTSettingProfileActivity.class).setup().get();
        String stats = profile.getString(R.string.bt_bar_user_stats, 1, 0, 0, 1);
        await("A's forum stats", () -> !found(profile.findViewById(R.id.user_bar), stats).isEmpty());
        StandInUsers.clickText(profile.findViewById(R.id.user_bar), stats);
        Activity activity = Robolectric.buildActivity(BTBarUserActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        View content = activity.findViewById(android.R.id.content);
        await("his threads", () -> !found(content, "Lazy cats").isEmpty() && found(content, "Loud cats").isEmpty());
        StandInUsers.clickText(content, activity.getString(R.string.bt_bar_user_likes));
        await("the threads he likes", () -> !found(content, "Loud cats").isEmpty()
                && !found(content, activity.getString(R.string.bt_bar_user_likes) + " 1").isEmpty());
    }

    /** A's comment on a floor of a bar he is a member of shows under his name. */
    @Test
    public void aCommentOnAFloorShowsUnderTheWritersName() throws Exception {
        users.server.bars.setRole(7, users.userA, 0, 0, 0);
        ListView floors = openThread("Quiet cats", "And all night");
        StandInUsers.clickText(floors, "And all night");
        await("the comment bar", () -> thread.findViewById(R.id.bar_comment_edit).getVisibility() == View.VISIBLE);
        ((EditText) thread.findViewById(R.id.bar_comment_content)).setText("purr");
        thread.findViewById(R.id.bar_comment_btn_send).performClick();
        await("the comment", () -> listed(floors, "Alice: purr"));
    }

    /**
     * A, a moderator of the bar, sticks the thread he reads to the top and reports it; a floor
     * removed meanwhile goes when he pulls the thread to refresh it, and the thread's removal is told.
     */
    @Test
    public void aModeratorSticksAndReportsTheThreadAndARemovedFloorGoes() throws Exception {
        users.server.bars.setRole(7, users.userA, 1, 0, 0);
        ListView floors = openThread("Quiet cats", "They sleep all day", "And all night");
        // his bar's page, where his role in it comes
        thread.findViewById(R.id.bar_avatar).performClick();
        Robolectric.buildActivity(BTBarThreadsActivity.class, shadowOf(thread).getNextStartedActivity()).setup();
        await("A's role", () -> BTBarManager.isModerator(7, users.userA));

        StandInUsers.clickItem(thread, com.zalsabex.bars.R.drawable.icon_menu);
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                thread.getString(R.string.bt_bar_sticky_thread));
        await("the thread stuck", () -> (new BTBarThreadInfo(7, quiet).getFlag() & DBBarThreadInfo.FLAG_STICKY) != 0);

        StandInUsers.clickItem(thread, com.zalsabex.bars.R.drawable.icon_menu);
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                thread.getString(R.string.bt_bar_report_thread));
        await("the report taken", () -> thread.getString(R.string.hud_report_success).equals(ShadowToast.getTextOfLatestToast()));

        users.server.bars.remove(answer);
        pullToRefresh(floors);
        await("the removed floor gone", () -> !listed(floors, "And all night"));
        assertTrue(listed(floors, "They sleep all day"));

        // the whole thread removed: he is told, and the thread closes
        users.server.bars.remove(quiet);
        pullToRefresh(floors);
        await("the removal told", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && !found(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                        thread.getString(R.string.bt_bar_thread_removed)).isEmpty());
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                thread.getString(R.string.bt_ok));
        assertTrue(thread.isFinishing());
    }

    /** A likes the thread B likes and takes his like back, the liked-by row and the count following. */
    @Test
    public void likingAThreadShowsInItsLikedByRow() throws Exception {
        ListView floors = openThread("Loud cats", "They sing at dawn");
        await("B's like", () -> !found(floors, "Bob likes this").isEmpty());
        TextView count = (TextView) thread.findViewById(R.id.bar_post_liked);
        count.performClick();
        await("A's like", () -> !found(floors, "You and Bob like this").isEmpty() && "2".equals(count.getText().toString()));
        count.performClick();
        await("A's like taken back", () -> !found(floors, "Bob likes this").isEmpty() && "1".equals(count.getText().toString()));
        // the server's answer ends the session's toggle, which later tests would read
        await("the server's answer", () -> !BTBarSessionManager.getInstance().getThreadLikeToggled(loud));
    }

    /** A likes a thread while another he read stays open: that one neither turns nor tells of a failed like. */
    @Test
    public void likingAThreadLeavesAnotherOpenThreadAlone() throws Exception {
        ListView loud = openThread("Loud cats", "They sing at dawn");
        View loudLiked = loud.findViewById(R.id.like_button_image);
        ListView quiet = openThread("Quiet cats", "They sleep all day");
        thread.findViewById(R.id.bar_post_liked).performClick();
        await("A's like", () -> !found(quiet, "You like this").isEmpty());
        assertEquals(View.GONE, loudLiked.getVisibility());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNotEquals(thread.getString(R.string.bt_bar_error_msg_like_failure), ShadowToast.getTextOfLatestToast());
    }

    private static ArrayList<View> found(View root, String text) {
        ArrayList<View> views = new ArrayList<View>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    /** Pulls the list down from its top, as the user refreshes it. */
    private static void pullToRefresh(View list) {
        View pull = list;
        while (!(pull instanceof BTBarPullRefreshListView)) {
            pull = (View) pull.getParent();
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, pull.getHeight() - 1, 0));
    }
}
