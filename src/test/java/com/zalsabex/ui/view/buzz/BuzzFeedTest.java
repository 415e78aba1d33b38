package com.zalsabex.ui.view.buzz;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.dailylife.DailyComment;
import com.sellevel.dailylife.DailyComment$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.RequestCommentList$Builder;
import com.sellevel.dailylife.RequestPostComment$Builder;
import com.sellevel.dailylife.RequestPostItem$Builder;
import com.sellevel.dailylife.ResponseCommentList;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.config2.AppConfig;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.location.GeoLocation;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.ui.gallery.BBGalleryActivity;
import com.veltenex.ui.gallery.BBGalleryActivityTest;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.ui.gallery.view.BBGalleryAlbumItemView;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BBPTRListView;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.circle.BTBuzzAddCircleActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzCircleInfoActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzPostCircleActivity;
import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupListActivity;
import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.file.FileServer;

/**
 * The Buzz tab against the stand-in chat server: A is this app in Singapore, B a buddy posting as a
 * second client.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzFeedTest {
    private StandInUsers users;
    private FileServer files;
    private ActivityController<BTHomeMenuActivity> homeScreen;
    /** A screen opened over home, closed after the test. */
    private ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        users = new StandInUsers();
        users.loginB("6591230042", "Bob");
        users.loginA("6591230041", "Alice");
        users.server.makeBuddies("6591230041", "6591230042");
        // the debug screen's place
        LocationService.getInstance().setSelectedIndex(1);
    }

    @After
    public void tearDown() throws Exception {
        // A leaves the screens, whose lists stop listening
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (homeScreen != null) {
            homeScreen.pause().stop().destroy();
        }
        LocationService.getInstance().setSelectedIndex(0);
        users.stop();
        files.stop();
    }

    /** Home opened on the Buzz tab. */
    private BTHomeMenuActivity openBuzz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 3);
        homeScreen = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        return homeScreen.get();
    }

    /** B sends a Buzz request as the app does (164, the sub command first); the body of its answer. */
    private byte[] byB(int command, Message request) throws Exception {
        byte[] body = request.toByteArray();
        byte[] frame = new byte[body.length + 1];
        frame[0] = (byte) command;
        System.arraycopy(body, 0, frame, 1, body.length);
        users.clientB.send(new TcpPacket(164, frame));
        byte[] answer;
        do {
            answer = users.nextToB(164).getData();
        } while (answer[0] != command);
        return Arrays.copyOfRange(answer, 1, answer.length);
    }

    /** B posts publicly at a place, as the app's post does (164/1), and waits for the answer. */
    private void postByB(String memo, double latitude, double longitude) throws Exception {
        byB(1, new RequestPostItem$Builder().request_id(new RequestId().toByteString())
                .item(new DailyItem$Builder().item_type(0).memo(memo).share_mode(3).latitude(latitude).longitude(longitude).voice_length(0)
                        .build()).build());
    }

    /** B comments on a post, or rates it (action "like"). */
    private void commentByB(long itemId, String action, String text) throws Exception {
        byB(5, new RequestPostComment$Builder().request_id(new RequestId().toByteString()).comment(new DailyComment$Builder()
                .item_id(itemId).action(action).content(ByteString.of(text.getBytes("UTF-8"))).reply_user_id(0).build()).build());
    }

    /** The post's comments and ratings as the server keeps them, asked for by B. */
    private List<DailyComment> commentsOn(long itemId) throws Exception {
        return new Wire().parseFrom(byB(7, new RequestCommentList$Builder().request_id(new RequestId().toByteString()).item_id(itemId)
                .build()), ResponseCommentList.class).comments;
    }

    /** The row of the tab's list on the screen that shows the text, or null. */
    static View row(View tab, String text) {
        ListView list = ((BBPTRListView) tab.findViewById(R.id.buzz_list)).getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view or one inside it shows the text. */
    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<View>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The content of the popup shown last. */
    static View popup() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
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

        BTHomeMenuActivity home = openBuzz();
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

    /** Picks the entry of the action bar's compose menu; the screen it starts. */
    static Intent composeMenu(BTHomeMenuActivity home, int entry) throws Exception {
        StandInUsers.clickItem(home, R.drawable.new_post_icon);
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), home.getString(entry));
        return shadowOf(home).getNextStartedActivity();
    }

    static BTBuzzPostActivity compose(BTHomeMenuActivity home, int entry) throws Exception {
        return Robolectric.buildActivity(BTBuzzPostActivity.class, composeMenu(home, entry)).setup().get();
    }

    @Test
    public void aTextPostComposedInTheAppIsSent() throws Exception {
        BTHomeMenuActivity home = openBuzz();
        await("the tabs", () -> home.findViewById(R.id.anim_right_img) != null);
        BTBuzzPostActivity post = compose(home, R.string.bt_compose_text);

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

    /**
     * A picture, a voice note and a link composed in the app: each post reaches the server, the
     * picture (and its thumbnail) and the note on the file server first.
     */
    @Test
    public void pictureVoiceAndLinkPostsAreSentWithTheirFiles() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return sizeInBytes;
            }
        });
        try {
            BTHomeMenuActivity home = openBuzz();
            await("the tabs", () -> home.findViewById(R.id.anim_right_img) != null);

            BTBuzzPostActivity picture = compose(home, R.string.bt_compose_image);
            // two pictures of the device's album, both picked in the gallery
            String[] album = new String[2];
            for (int i = 0; i < 2; i++) {
                album[i] = new File(picture.getCacheDir(), "picked" + i + ".png").getPath();
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
                try (FileOutputStream out = new FileOutputStream(album[i])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new BBGalleryActivityTest.MediaStoreProvider(album));
            StandInUsers.clickText(picture.findViewById(R.id.content), picture.getString(R.string.buzz_add_pictures));
            Intent pick = shadowOf(picture).getNextStartedActivityForResult().intent;
            BBGalleryActivity gallery = Robolectric.buildActivity(BBGalleryActivity.class, pick).setup().get();
            await("the album", () -> StandInUsers.find(gallery.getWindow().getDecorView(), BBGalleryAlbumItemView.class) != null);
            StandInUsers.find(gallery.getWindow().getDecorView(), BBGalleryAlbumItemView.class).performClick();
            await("its pictures", () -> pictures(gallery.getWindow().getDecorView(), new ArrayList<View>()).size() == 2);
            for (View check : pictures(gallery.getWindow().getDecorView(), new ArrayList<View>())) {
                check.performClick();
            }
            StandInUsers.clickItem(gallery, R.drawable.ok_btn);
            shadowOf(picture).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            picture.findViewById(R.id.myactionbar_item_btn).performClick();
            assertTrue(picture.isFinishing());

            BTBuzzVoiceNoteRecordActivity recorder = Robolectric.buildActivity(BTBuzzVoiceNoteRecordActivity.class,
                    composeMenu(home, R.string.bt_compose_voice)).setup().get();
            StandInUsers.clickText(recorder.getWindow().getDecorView(), recorder.getString(R.string.buzz_record_start));
            Thread.sleep(1500);
            StandInUsers.clickText(recorder.getWindow().getDecorView(), recorder.getString(R.string.buzz_record_stop));
            BTBuzzPostActivity voice = Robolectric.buildActivity(BTBuzzPostActivity.class, shadowOf(recorder).getNextStartedActivity())
                    .setup().get();
            voice.findViewById(R.id.myactionbar_item_btn).performClick();

            BTBuzzPostActivity link = compose(home, R.string.bt_link);
            EditText memo = (EditText) link.findViewById(R.id.comment_content);
            memo.setText("a good read");
            // the link's field follows the text's
            ((EditText) ((ViewGroup) memo.getParent()).getChildAt(1)).setText("http://example.com/read");
            link.findViewById(R.id.myactionbar_item_btn).performClick();

            // the friends' feed shows them (each row drawn)
            await("the three posts sent", () -> sent(1000) && sent(1001) && sent(1002)
                    && listed(home.findViewById(R.id.anim_right_img), "a good read"));
            assertEquals(2, ofType(1).getReadonlyMediaList().size());
            for (BBDailyMediaInfo media : ofType(1).getReadonlyMediaList()) {
                assertNotNull(files.getFile(media.getFileId()));
                assertNotNull(files.getFile(media.getFileId() + "_tn"));
            }
            String noteId = ofType(2).getReadonlyMediaList().iterator().next().getFileId();
            assertArrayEquals(Files.readAllBytes(new File(ImagePathResolver.getInstance().getVoiceNoteFile(noteId)).toPath()),
                    files.getFile(noteId));
            LinkShareInfo shared = new LinkShareInfo();
            shared.fromTransferString(ofType(5).getReadonlyMediaList().iterator().next().getMemo());
            assertEquals("http://example.com/read", shared.getUrl());
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }

    /** The pictures the album shows, each with its check mark (added last). */
    private static List<View> pictures(View view, List<View> found) {
        if (view instanceof BBGalleryMultipleImageItemView && view.getVisibility() == View.VISIBLE) {
            found.add(((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pictures(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The sent post of the type, its id given by the server. */
    private static BBDailyLifeItemInfo ofType(int type) {
        for (long id = 1000; id < 1003; id++) {
            if (DailyLifeManager.getInstance().getItemInfo(id).getItemType() == type) {
                return DailyLifeManager.getInstance().getItemInfo(id);
            }
        }
        throw new AssertionError("no post of type " + type);
    }

    private static boolean sent(long id) {
        return DailyLifeManager.getInstance().getItemInfo(id) != null && DailyLifeManager.getInstance().getItemInfo(id).getItemState() == 0;
    }

    /**
     * A post for a circle: the circle made from A's group with B on the post's circles screen,
     * renamed on its info screen, then chosen; the post goes to that circle.
     */
    @Test
    public void aCircleMadeFromAGroupTakesAPost() throws Exception {
        // the group list asked for at login is in (its version kept), as before a user gets to make one
        await("A's groups", () -> UserDatabaseManager.getInstance().getVersion(2) != -1);
        BBDiscussion group = new BBDiscussion();
        group.setDiscussionId(0L);
        group.setIcon(0L);
        group.setTitle("Family");
        assertTrue(DiscussionManager.getInstance().createDiscussion(group, Collections.singletonList(users.userB)));
        await("the group", () -> !DiscussionCache.getInstance().listActiveIds().isEmpty());
        BTHomeMenuActivity home = openBuzz();
        await("the tabs", () -> home.findViewById(R.id.anim_right_img) != null);
        BTBuzzPostActivity post = compose(home, R.string.bt_compose_text);
        ((EditText) post.findViewById(R.id.comment_content)).setText("for the family");
        StandInUsers.clickText(post.findViewById(R.id.content), post.getString(R.string.buzz_share_public));
        StandInUsers.clickText(post.findViewById(R.id.content), post.getString(R.string.buzz_share_private));
        Intent circlesIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        BTBuzzPostCircleActivity circles = Robolectric.buildActivity(BTBuzzPostCircleActivity.class, circlesIntent).setup().get();

        StandInUsers.clickItem(circles, R.drawable.add_circle_btn);
        BTBuzzAddCircleActivity add = Robolectric.buildActivity(BTBuzzAddCircleActivity.class,
                shadowOf(circles).getNextStartedActivity()).setup().get();
        Intent groupsIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        BTBuzzGroupListActivity groups = Robolectric.buildActivity(BTBuzzGroupListActivity.class, groupsIntent).setup().get();
        ListView groupList = StandInUsers.findList(groups.findViewById(R.id.content));
        await("the group listed", () -> StandInUsers.listed(groupList, "Family"));
        groupList.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(groupsIntent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("Family", ((EditText) add.findViewById(R.id.dl_circle_name)).getText().toString());
        StandInUsers.clickItem(add, R.drawable.ok_btn);
        ListView circleList = StandInUsers.findList(circles.findViewById(R.id.content));
        await("the new circle", () -> add.isFinishing() && StandInUsers.listed(circleList, "Family (1)"));

        StandInUsers.clickText(circleList.getAdapter().getView(0, null, circleList), "Family (1)");
        BTBuzzCircleInfoActivity info = Robolectric.buildActivity(BTBuzzCircleInfoActivity.class,
                shadowOf(circles).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) info.findViewById(R.id.dl_circle_name)).setText("Kin");
        StandInUsers.clickItem(info, R.drawable.ok_btn);
        await("the circle renamed", () -> info.isFinishing() && StandInUsers.listed(circleList, "Kin (1)"));

        circleList.performItemClick(null, 0, 0);
        StandInUsers.clickItem(circles, R.drawable.ok_btn);
        shadowOf(post).receiveResult(circlesIntent, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        post.findViewById(R.id.myactionbar_item_btn).performClick();
        await("the post sent", () -> sent(1001));
        assertEquals(2, DailyLifeManager.getInstance().getItemInfo(1001).getShareMode());
        assertEquals(String.valueOf(CircleManager.getInstance().getAllCircles().get(0).getCircleId()),
                DailyLifeManager.getInstance().getItemInfo(1001).getStringCircleIds());
    }

    /**
     * A rates and comments on B's post from its row in the Nearby feed (an empty comment is not
     * sent), then deletes the comment, which leaves the row and the server.
     */
    @Test
    public void aRatesCommentsOnAndDeletesACommentFromBsPostsRow() throws Exception {
        postByB("coffee at the river", 1.2900, 103.8500);
        BTHomeMenuActivity home = openBuzz();
        await("B's post", () -> home.findViewById(R.id.anim_left_img) != null && row(home.findViewById(R.id.anim_left_img), "coffee at the river") != null);
        View post = row(home.findViewById(R.id.anim_left_img), "coffee at the river");
        post.findViewById(R.id.dl_item_btn_rate).performClick();
        popup().findViewById(R.id.dl_like_item_heart).performClick();
        post.findViewById(R.id.dl_item_btn_comments).performClick();
        View input = popup();
        input.findViewById(R.id.comment_btn_send).performClick();
        ((EditText) input.findViewById(R.id.comment_content)).setText("nice one");
        input.findViewById(R.id.comment_btn_send).performClick();
        await("the rating and the comment", () -> commentsOn(1000).size() == 2 && shows(post, "nice one"));
        List<DailyComment> comments = commentsOn(1000);
        assertEquals("like", comments.get(0).action);
        assertEquals("03", new String(comments.get(0).content.toByteArray(), "UTF-8"));
        assertEquals("nice one", new String(comments.get(1).content.toByteArray(), "UTF-8"));
        assertEquals(users.userA, comments.get(1).user_id.intValue());

        StandInUsers.clickText(post, "nice one");
        popup().findViewById(R.id.confirm_btn).performClick();
        await("the comment deleted", () -> commentsOn(1000).size() == 1 && !shows(row(home.findViewById(R.id.anim_left_img), "coffee at the river"), "nice one"));
    }

    /** The place of B's post, tapped, opens the map's place screen, which shows it: its address, as it has no label. */
    @Test
    public void aPostsPlaceOpensThePlaceScreen() throws Exception {
        byB(1, new RequestPostItem$Builder().request_id(new RequestId().toByteString()).item(new DailyItem$Builder().item_type(0)
                .memo("at the bay").share_mode(3).latitude(1.29).longitude(103.85).voice_length(0)
                .address(new GeoLocation(1.29f, 103.85f, "Marina Bay", "").toTransferString()).build()).build());
        BTHomeMenuActivity home = openBuzz();
        await("B's post", () -> home.findViewById(R.id.anim_left_img) != null && row(home.findViewById(R.id.anim_left_img), "Marina Bay") != null);
        StandInUsers.clickText(row(home.findViewById(R.id.anim_left_img), "at the bay"), "Marina Bay");
        screen = Robolectric.buildActivity(BBMapLocationDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(shows(((Activity) screen.get()).getWindow().getDecorView(), "Marina Bay\n1.29,103.85"));
    }

    /**
     * A opens B's post from the feed: the detail screen shows it with B's comment, and A's reply to
     * the comment (sendable once written) reaches the server as a reply to B.
     */
    @Test
    public void aRepliesToACommentOnThePostsDetailScreen() throws Exception {
        postByB("coffee at the river", 1.2900, 103.8500);
        commentByB(1000, "comment", "first!");
        BTHomeMenuActivity home = openBuzz();
        await("B's post", () -> home.findViewById(R.id.anim_left_img) != null && row(home.findViewById(R.id.anim_left_img), "first!") != null);
        row(home.findViewById(R.id.anim_left_img), "coffee at the river").performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        homeScreen.pause();
        screen = Robolectric.buildActivity(BTBuzzDetailActivity.class, opened).setup();
        View detail = ((Activity) screen.get()).findViewById(R.id.content);
        assertTrue(shows(detail, "coffee at the river") && shows(detail, "first!"));
        assertFalse(detail.findViewById(R.id.comment_btn_send).isEnabled());

        StandInUsers.clickText(detail, "first!");
        EditText input = (EditText) detail.findViewById(R.id.comment_content);
        assertEquals("@Bob:", input.getHint().toString());
        input.setText("welcome");
        detail.findViewById(R.id.comment_btn_send).performClick();
        await("the reply", () -> commentsOn(1000).size() == 2 && shows(detail, "welcome"));
        assertEquals(users.userB, commentsOn(1000).get(1).reply_user_id.intValue());
    }

    /**
     * B rates and comments on A's post: Buzz's message button and home's Buzz tab count them, the
     * notifications screen lists them, and the counts clear once they are read.
     */
    @Test
    public void bsRatingAndCommentOnAsPostAreNotified() throws Exception {
        BTHomeMenuActivity home = openBuzz();
        await("the tabs", () -> home.findViewById(R.id.anim_right_img) != null);
        BTBuzzPostActivity post = compose(home, R.string.bt_compose_text);
        ((EditText) post.findViewById(R.id.comment_content)).setText("my day");
        post.findViewById(R.id.myactionbar_item_btn).performClick();
        await("the post sent", () -> sent(1000));

        commentByB(1000, "like", "02");
        commentByB(1000, "comment", "great day");
        TextView badge = (TextView) home.findViewById(R.id.menuitem_badge);
        TextView tabBadge = (TextView) home.findViewById(R.id.tab_container).findViewWithTag(3).findViewById(R.id.tab_badge);
        await("the counts", () -> badge.isShown() && "2".equals(badge.getText().toString()) && tabBadge.isShown()
                && "2".equals(tabBadge.getText().toString()));

        ((View) badge.getParent()).findViewById(R.id.myactionbar_item_btn).performClick();
        homeScreen.pause();
        screen = Robolectric.buildActivity(BBDLNotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ListView list = StandInUsers.findList(((Activity) screen.get()).findViewById(R.id.content));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(StandInUsers.listed(list, "Bob") && StandInUsers.listed(list, "great day"));
        homeScreen.resume();
        await("the counts cleared", () -> !badge.isShown() && !tabBadge.isShown());
    }
}
