package com.zalsabex.club.manager;

import static com.zalsabex.StandInUsers.find;

import static com.zalsabex.StandInUsers.await;
import static com.zalsabex.StandInUsers.texts;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LocalApp.AuthCache.LocalStickerRawInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.C2S.InviteMember$Builder;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.LocationInfo;
import com.sellevel.discussion.local.VoiceInfo;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.WireContentParser;
import com.veltenex.chat.IdGenerator;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.session.ReconnectPolicy;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.member.BTClubCheckInListActivity;
import com.zalsabex.club.ui.profile.member.BTClubMemberActivity;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;
import stubserver.file.FileServer;

/**
 * A club chat between two members on the stand-in server: A is this app, B a second client speaking
 * the same frames.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubChatTest {
    private static final String ACCOUNT_A = "6591240001";
    private static final String ACCOUNT_B = "6591240002";

    private final Wire wire = new Wire();
    private StandInUsers users;
    private ChatServer server;
    private int userA;
    private int userB;
    private long clubId;
    private FileServer files;
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void setUp() throws Exception {
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        users = new StandInUsers();
        server = users.server;
        users.loginB(ACCOUNT_B, "Bob");
        users.loginA(ACCOUNT_A, "Alice");
        userA = users.userA;
        userB = users.userB;
        clubId = server.addClub(userA, userB);
        // the app's singletons outlive a test: each starts from an empty club history and store
        DatabaseManager.getInstance().getClubMemberDao().getDao().deleteBuilder().delete();
        AvatarUrls.getInstance().clearAllCaches();
        BTClubChatManager.getInstance().clearAllHistory();
        AvatarUrls.getInstance().getClubCache(clubId).resetUnread();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // a message the server has not acked yet is not sent again in the next test
        ClubChatSendQueue.getInstance().shutdownAll();
        users.stop();
        files.stop();
    }

    private static byte[] text(String text) {
        return new ChatItemInfo$Builder().Tag("text")
                .content(ByteString.of(new TextInfo$Builder().Content(text).build().toByteArray())).build().toByteArray();
    }

    private void sendFromB(long msgId, String text) {
        users.clientB.send(new ChannelPacket(162, 4, new ChatInfo$Builder().DiscussionId(clubId).MsgId(msgId).type(0)
                .Content(ByteString.of(text(text))).build().toByteArray()));
    }

    private DBClubChatInfo lastChat() {
        return DatabaseManager.getInstance().getClubChatInfoDao().getLastChat(clubId);
    }

    /** As the app opens a club's chat (router "BTClubChatActivity", chat type 5). */
    private BTChatActivity openClubChat(long club) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRouter.getInstance().getActivityClass("BTClubChatActivity"))
                .putExtras(ChatManager.buildChatBundle(club)).putExtra("chat_type", 5);
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        screens.add(chat);
        return chat.get();
    }

    private static BTClubCheckInMenu checkInMenu(BTChatActivity chat) {
        return find(chat.getWindow().getDecorView(), BTClubCheckInMenu.class);
    }

    private void sendFromB(int subCommand, long club, Integer... members) {
        users.clientB.send(new ChannelPacket(162, subCommand, new InviteMember$Builder().DiscussionId(club)
                .Members(Arrays.asList(members)).build().toByteArray()));
    }

    /** Opens the check-in menu of the chat and taps the entry labelled so. */
    private static void checkIn(BTChatActivity chat, int label) {
        BTClubCheckInMenu menu = checkInMenu(chat);
        menu.getChildAt(0).performClick();
        ArrayList<View> entry = new ArrayList<View>();
        menu.findViewsWithText(entry, chat.getString(label), View.FIND_VIEWS_WITH_TEXT);
        entry.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next club message B gets: A's, in the club, its content. */
    private ChatItemInfo nextFromA(long club) throws Exception {
        TcpPacket p = users.nextToB(162);
        assertEquals(8, p.getBody()[0]);
        ChatInfo received = wire.parseFrom(Arrays.copyOfRange(p.getBody(), 1, p.getBody().length), ChatInfo.class);
        assertEquals(club, received.DiscussionId.longValue());
        assertEquals(userA, received.UserId.intValue());
        return wire.parseFrom(received.Content.toByteArray(), ChatItemInfo.class);
    }

    private BTChatActivity openMenu(long club) throws Exception {
        BTChatActivity chat = openClubChat(club);
        await("the check-in menu", () -> checkInMenu(chat) != null && checkInMenu(chat).getVisibility() == View.VISIBLE);
        return chat;
    }

    private void awaitCheckedIn(BTChatActivity chat) throws Exception {
        await("A checked in", () -> texts(checkInMenu(chat)).contains(chat.getString(R.string.label_club_checkin_you)));
    }

    /** A member's club chat shows the check-in menu once the club's members arrive; A's quick check-in reaches B. */
    @Test
    public void aMemberSeesTheCheckInMenuAndACheckInReachesTheOthers() throws Exception {
        BTChatActivity chat = openMenu(clubId);
        checkIn(chat, R.string.bt_club_checkin_quick);
        assertEquals("QuickCheckIn", nextFromA(clubId).Tag);
        awaitCheckedIn(chat);
    }

    /** A's sticker check-in: the sticker picked in the picker goes back to the club chat and reaches B. */
    @Test
    public void aStickerPickedForACheckInReachesTheOthers() throws Exception {
        BTChatActivity chat = openMenu(clubId);
        checkIn(chat, R.string.bt_club_checkin_sticker);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(BBPickStickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_sticker", "club/0256"));

        ChatItemInfo item = nextFromA(clubId);
        assertEquals("sticker", item.Tag);
        assertEquals("club/0256", wire.parseFrom(item.content.toByteArray(), LocalStickerRawInfo.class).stickerURL);
        awaitCheckedIn(chat);
    }

    /**
     * A checks in to four clubs, each another way: a text typed in its popup (an empty one refused
     * first), a picture from the album, the place the map screen offers, a recorded voice note. Each
     * reaches B with its content, and A's menu shows him checked in.
     */
    @Test
    public void textPicturePlaceAndVoiceCheckInsReachTheOthers() throws Exception {
        BTChatActivity chat = openMenu(clubId);
        checkIn(chat, R.string.bt_club_checkin_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(R.string.label_nothing_to_post), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(checkInMenu(chat).isCheckedIn());
        checkIn(chat, R.string.bt_club_checkin_text);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.text_content)).setText("here at last");
        // the popup holds its callback weakly
        System.gc();
        popup.findViewById(R.id.confirm_btn).performClick();
        ChatItemInfo text = nextFromA(clubId);
        assertEquals("here at last", WireContentParser.getInstance().parseText(text.toByteArray()).first);
        awaitCheckedIn(chat);

        long pictureClub = server.addClub(userA, userB);
        chat = openMenu(pictureClub);
        checkIn(chat, R.string.bt_club_checkin_picture);
        StandInUsers.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                chat.getString(R.string.label_album));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picked = new File(chat.getCacheDir(), "checkin.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_image", picked.getPath()));
        ChatItemInfo picture = nextFromA(pictureClub);
        assertEquals("img", picture.Tag);
        // its files are on the file server when B gets it
        assertNotNull(files.getFile(wire.parseFrom(picture.content.toByteArray(), ImageInfo.class).ImageUrl));
        awaitCheckedIn(chat);

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(1.3);
        here.setLongitude(103.85);
        shadowOf(locations).simulateLocation(here);
        long placeClub = server.addClub(userA, userB);
        chat = openMenu(placeClub);
        checkIn(chat, R.string.bt_club_checkin_location);
        Intent map = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<BBMapLocationActivity> mapScreen = Robolectric.buildActivity(BBMapLocationActivity.class, map).setup();
        screens.add(mapScreen);
        find(mapScreen.get().getWindow().getDecorView(), Button.class).performClick();
        shadowOf(chat).receiveResult(map, shadowOf(mapScreen.get()).getResultCode(), shadowOf(mapScreen.get()).getResultIntent());
        ChatItemInfo place = nextFromA(placeClub);
        assertEquals("loc", place.Tag);
        assertEquals(103.85f, wire.parseFrom(place.content.toByteArray(), LocationInfo.class).Longitude, 0.001f);
        awaitCheckedIn(chat);

        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return sizeInBytes;
            }
        });
        try {
            long voiceClub = server.addClub(userA, userB);
            chat = openMenu(voiceClub);
            checkIn(chat, R.string.bt_club_checkin_voice);
            Intent record = shadowOf(chat).getNextStartedActivityForResult().intent;
            ActivityController<BTBuzzVoiceNoteRecordActivity> recorder = Robolectric.buildActivity(BTBuzzVoiceNoteRecordActivity.class, record).setup();
            screens.add(recorder);
            StandInUsers.clickText(recorder.get().getWindow().getDecorView(), chat.getString(R.string.buzz_record_start));
            Thread.sleep(1500);
            StandInUsers.clickText(recorder.get().getWindow().getDecorView(), chat.getString(R.string.buzz_record_stop));
            Intent note = shadowOf(recorder.get()).getResultIntent();
            shadowOf(chat).receiveResult(record, shadowOf(recorder.get()).getResultCode(), note);
            ChatItemInfo voice = nextFromA(voiceClub);
            assertEquals("vn", voice.Tag);
            assertEquals(note.getStringExtra("voice_id"), wire.parseFrom(voice.content.toByteArray(), VoiceInfo.class).VoiceUrl);
            assertNotNull(files.getFile(note.getStringExtra("voice_id")));
            awaitCheckedIn(chat);
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }

    /** Who is not a member sees no check-in menu, until a club admin adds him; removed, he loses it. */
    @Test
    public void aUserNotAMemberSeesNoCheckInMenu() throws Exception {
        final long bsClub = server.addClub(userB);
        BTChatActivity chat = openClubChat(bsClub);
        await("the club's members", () -> new BTClubInfo((int) bsClub).getMemberIds().equals(Arrays.asList(userB)));
        await("the menu set up", () -> checkInMenu(chat) != null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, checkInMenu(chat).getVisibility());

        sendFromB(25, bsClub, userA);
        await("A added", () -> checkInMenu(chat).getVisibility() == View.VISIBLE);
        sendFromB(27, bsClub, userA);
        await("A removed", () -> checkInMenu(chat).getVisibility() == View.GONE);
        assertEquals(Arrays.asList(userB), new BTClubInfo((int) bsClub).getMemberIds());
    }

    /** The members' list of the screen, once it names A and B. */
    private static ListView awaitBothNamed(Activity screen) throws Exception {
        final ListView rows = (ListView) screen.findViewById(R.id.list_view);
        await("both members named", () -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            return texts(rows).containsAll(Arrays.asList("Alice", "Bob"));
        });
        return rows;
    }

    /** B's check-in shows in A's club chat; tapped, it opens the list of the club's members with their titles. */
    @Test
    public void aCheckInOpensTheListOfTheMembers() throws Exception {
        server.setClubTitles(clubId, "Founder");
        BTChatActivity chat = openClubChat(clubId);
        // the row names B as it is drawn: B's info, which A asks for, is in first
        await("B's name", () -> "Bob".equals(AvatarManager.getInstance().getUserInfo(userB).getName()));
        users.clientB.send(new ChannelPacket(162, 4, new ChatInfo$Builder().DiscussionId(clubId).MsgId(2L).type(0)
                .Content(ByteString.of(new ChatItemInfo$Builder().Tag("QuickCheckIn").build().toByteArray())).build().toByteArray()));
        final String bCheckedIn = "Bob " + chat.getString(R.string.text_club_checkin_someone);
        final ArrayList<View> row = new ArrayList<View>();
        await("B's check-in in A's chat", () -> {
            chat.getWindow().getDecorView().findViewsWithText(row, bCheckedIn, View.FIND_VIEWS_WITH_TEXT);
            return !row.isEmpty();
        });

        row.get(0).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(BTClubCheckInListActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<BTClubCheckInListActivity> list = Robolectric.buildActivity(BTClubCheckInListActivity.class, opened).setup();
        screens.add(list);
        ListView rows = awaitBothNamed(list.get());
        assertEquals(2, rows.getCount());
        assertTrue(texts(rows).contains("Founder"));
    }

    /** The chat's menu opens the club's profile (name, place and member count), whose button opens the members' list. */
    @Test
    public void theMenuOpensTheClubsProfileAndItsMembers() throws Exception {
        server.setClubPlace(clubId, 1.3000, 103.8500, "Orchard");
        BTChatActivity chat = openMenu(clubId);
        StandInUsers.clickItem(chat, R.drawable.icon_menu);
        ActivityController<BTClubProfileActivity> profile = Robolectric.buildActivity(BTClubProfileActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup();
        screens.add(profile);
        View shown = profile.get().getWindow().getDecorView();
        await("the club", () -> texts(shown).containsAll(Arrays.asList("Club " + clubId, "Orchard · 2 members")));

        StandInUsers.clickText(shown, chat.getString(R.string.label_club_members));
        Intent opened = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(BTClubMemberActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<BTClubMemberActivity> list = Robolectric.buildActivity(BTClubMemberActivity.class, opened).setup();
        screens.add(list);
        awaitBothNamed(list.get());
    }

    /** A club the store does not hold (B's alone, as met in Buzz) is asked for and shown when the answer comes. */
    @Test
    public void aClubTheStoreDoesNotHoldIsAskedFor() throws Exception {
        DatabaseManager.getInstance().getClubInfoDao().getDao().deleteBuilder().delete();
        long bsClub = server.addClub(userB);
        ActivityController<BTClubProfileActivity> profile = Robolectric.buildActivity(BTClubProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubProfileActivity.class).putExtra("clubid", bsClub)).setup();
        screens.add(profile);
        await("B's club", () -> texts(profile.get().getWindow().getDecorView()).contains("Club " + bsClub));
    }

    @Test
    public void aClubMessageIsSentAckedAndAnswered() throws Exception {
        // as the club chat screen sends (BTClubChatView.createChatMenu); no check-in here
        new MessageSender(AvatarUrls.getInstance().getClubCache(clubId), new BTCChatFactory(),
                BBClubChatProxyManager.getInstance(), null).sendText("hello club", null, null);

        TcpPacket p = users.nextToB(162);
        assertEquals(8, p.getBody()[0]);
        ChatInfo received = wire.parseFrom(Arrays.copyOfRange(p.getBody(), 1, p.getBody().length), ChatInfo.class);
        assertEquals(clubId, received.DiscussionId.longValue());
        assertEquals(userA, received.UserId.intValue());
        assertEquals("hello club", WireContentParser.getInstance().parseText(received.Content.toByteArray()).first);
        await("the server's ack", () -> lastChat().getState() == 1);
        assertEquals(userA, lastChat().getFromId());

        sendFromB(1, "hi Alice");
        await("B's message", () -> lastChat() != null && lastChat().getFromId() == userB);
        assertEquals("hi Alice", WireContentParser.getInstance().parseText(lastChat().getContent()).first);
        assertEquals(1, AvatarUrls.getInstance().getClubCache(clubId).getUnread());
    }

    /**
     * A's picture sent while the file server is away fails: its menu in the club's chat offers
     * Resend, which sends it once the server is back; a picture sent offers no Resend and is copied;
     * B's invitation offers Delete only, which takes it from the chat.
     */
    @Test
    public void aFailedPicturesMenuResendsItASentOneIsCopiedAnInvitationDeleted() throws Exception {
        Files.write(new File(ImagePathResolver.getInstance().getImageFile("club-pic")).toPath(), new byte[] {1, 2, 3});
        Files.write(new File(ImagePathResolver.getInstance().getThumbFile("club-pic-thumb")).toPath(), new byte[] {4, 5});
        MessageSender sender = new MessageSender(AvatarUrls.getInstance().getClubCache(clubId), new BTCChatFactory(),
                BBClubChatProxyManager.getInstance(), null);
        files.stop();
        long failed = IdGenerator.getInstance().nextId();
        sender.sendWithOptions(failed, false, "club-pic", "club-pic-thumb", "", null, null);
        await("the failed upload", () -> lastChat().getState() == 3);
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        sender.sendWithOptions(IdGenerator.getInstance().nextId(), false, "club-pic", "club-pic-thumb", "", null, null);
        assertEquals("img", nextFromA(clubId).Tag);
        users.clientB.send(new ChannelPacket(162, 4, new ChatInfo$Builder().DiscussionId(clubId).MsgId(3L).type(0).Content(ByteString.of(
                new ChatItemInfo$Builder().Tag("club.invite").content(ByteString.of(new TextInfo$Builder().Content("join us").build()
                        .toByteArray())).build().toByteArray())).build().toByteArray()));
        ListView list = (ListView) openClubChat(clubId).findViewById(R.id.buddy_chat_history);
        await("B's invitation", () -> list.getCount() == list.getHeaderViewsCount() + 3);

        assertEquals(Arrays.asList("", "Resend", "Copy", "Forward", "Post to buzz", "Delete"), StandInUsers.longPress(list, 3));
        StandInUsers.choose("Resend");
        await("the picture sent", () -> DatabaseManager.getInstance().getClubChatInfoDao().get(failed).getState() == 1);
        assertEquals(Arrays.asList("", "Copy", "Forward", "Post to buzz", "Delete"), StandInUsers.longPress(list, 2));
        StandInUsers.choose("Copy");
        assertEquals("club-pic", ((TransferMedia) ClipboardHelper.getInstance().getCurrentItem()).getImageName());
        assertEquals(Arrays.asList("", "Delete"), StandInUsers.longPress(list, 1));
        StandInUsers.choose("Delete");
        await("the invitation gone", () -> list.getCount() == list.getHeaderViewsCount() + 2 && lastChat().getFromId() == userA);
    }

    /**
     * A is offline while B writes 12 messages: A gets their ids at login (53), each counted unread,
     * fetches the bodies of the first and last 5 (55, the others wait for the chat screen) and acks
     * the fetch.
     */
    @Test
    public void offlineClubMessageIdsAreFetchedAndAcknowledged() throws Exception {
        final LinkedBlockingQueue<AckEvent> acks = new LinkedBlockingQueue<AckEvent>();
        EventBus2.registerOnBus("core_on_message_received", new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                acks.add((AckEvent) event);
            }
        }, EventBusType.NETWORK_BUS);
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        await("A offline", () -> !server.isOnline(userA));
        for (int i = 0; i < 12; i++) {
            sendFromB(100 + i, "away " + i);
            assertEquals(10, users.nextToB(162).getBody()[0]);
        }

        ReconnectPolicy.getInstance().enableReconnect();
        TcpClientManager.getInstance().connect();
        await("A online", () -> server.isOnline(userA));
        AckEvent ack = null;
        for (int i = 0; i < 400 && ack == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ack = acks.poll(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the fetch's ack", ack);
        assertTrue(ack.isSuccess());
        // the background thread hands the fetched bodies on to the main loop, maybe after the ack
        await("the fetched bodies", () -> DatabaseManager.getInstance().getClubChatInfoDao().getChatsBefore(clubId, -1, -1, 100)
                .stream().filter(chat -> chat.getState() == 6).count() == 10);
        // oldest first
        List<DBClubChatInfo> chats = DatabaseManager.getInstance().getClubChatInfoDao().getChatsBefore(clubId, -1, -1, 100);
        Collections.reverse(chats);
        assertEquals(12, chats.size());
        for (int i = 0; i < 12; i++) {
            assertEquals("message " + i, i < 5 || i >= 7 ? 6 : 8, chats.get(i).getState());
        }
        assertEquals("away 0", WireContentParser.getInstance().parseText(chats.get(0).getContent()).first);
        assertEquals(12, AvatarUrls.getInstance().getClubCache(clubId).getUnread());
    }
}
