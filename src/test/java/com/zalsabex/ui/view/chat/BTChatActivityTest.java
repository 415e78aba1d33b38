package com.zalsabex.ui.view.chat;

import static com.zalsabex.StandInUsers.find;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.S2C.ChatInfo2;
import LocalApp.AuthCache.BBVoiceNoteFormat;
import LocalApp.AuthCache.LocalLocationRawInfo$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;
import LocalApp.AuthCache.LocalStickerRawInfo$Builder;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.ActionHandler;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.StickerManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.BBChatVoiceNoteView;
import com.veltenex.ui.control.BBImageThumbView;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.util.ByteUtil;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.file.FileServer;

/** A, this app, writes to B, a second client of the stand-in server, from the buddy chat screen. */
@RunWith(RobolectricTestRunner.class)
public class BTChatActivityTest {
    private StandInUsers users;
    private ActivityController<BTChatActivity> chat;
    private FileServer files;

    @Before
    public void setUp() throws Exception {
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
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
        files.stop();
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

    /** B's message: a chat of the given tag and content, as B's client sends it. */
    private void fromB(long msgId, String tag, byte[] content) throws Exception {
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(msgId).type(0).MetaTag(tag)
                .Message(ByteString.of(content)).build().toByteArray()));
    }

    /** The rows of the chat's list, each as the list's adapter builds it. */
    private static ArrayList<View> rows(ListView list) {
        ArrayList<View> rows = new ArrayList<View>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** B's picture, voice note, place and sticker show in their cells: a tap on the picture opens it, a tap on the note plays it. */
    @Test
    public void bsPictureVoiceNoteAndPlaceShowInTheirCells() throws Exception {
        byte[] frame = new byte[640];
        byte[] note = new BBVoiceNoteFormat.Builder().Item(Collections.singletonList(
                new BBVoiceNoteFormat.BBVoiceNoteItem.Builder().Ts(0).Content(ByteString.of(frame)).build())).build().toByteArray();
        DownloadManager.getInstance().uploadSync("note-from-bob", note);
        fromB(900011L, "img", new LocalMediaNetInfo$Builder().Path("picture-from-bob").Thumb(ByteString.of(jpeg())).build().toByteArray());
        fromB(900012L, "vn", new LocalVoiceNoteRawInfo$Builder().Name("note-from-bob").VoiceLength(3).build().toByteArray());
        fromB(900013L, "loc", new LocalLocationRawInfo$Builder().Title("Orchard Road").Latitude(1.3f).Longitude(103.8f).build().toByteArray());
        // a sticker of a package A has
        String stickerUrl = StickerManager.getStickerUrl("club/0256");
        Files.write(new File(ImagePathResolver.getInstance().getStickerFile(ByteUtil.hashString(stickerUrl))).toPath(), jpeg());
        fromB(900014L, "sticker", new LocalStickerRawInfo$Builder().stickerURL(stickerUrl).build().toByteArray());
        BTChatActivity activity = openChatWithB();
        final ListView list = (ListView) activity.findViewById(R.id.buddy_chat_history);
        await("B's four messages", () -> list.getCount() - list.getHeaderViewsCount() == 4);

        View picture = null;
        View voiceNote = null;
        TextView place = null;
        View sticker = null;
        for (View row : rows(list)) {
            if (find(row, BBImageThumbView.class) != null) {
                picture = find(row, BBImageThumbView.class);
            } else if (find(row, BBChatVoiceNoteView.class) != null) {
                voiceNote = find(row, BBChatVoiceNoteView.class);
            } else if (find(row, TextView.class) != null) {
                place = find(row, TextView.class);
            } else {
                sticker = find(row, BTStickerImageView.class);
            }
        }
        assertEquals("Orchard Road", place.getText().toString());
        assertNotNull(sticker);

        picture.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BBImageBrowserActivity.class.getName(), browser.getComponent().getClassName());

        final AtomicReference<String> played = new AtomicReference<String>();
        ActionHandler playing = data -> played.compareAndSet(null, ((VoiceNotePlayingParam) data).getVoiceNoteId());
        ChatSessionManager.getInstance().getStopEvent().addListener(playing);
        try {
            voiceNote.performClick();
            await("the note played", () -> "note-from-bob".equals(played.get()));
        } finally {
            ChatSessionManager.getInstance().getStopEvent().removeListener(playing);
        }
        // each progress report of the note moves its time on
        VoiceNotePlayingParam progress = new VoiceNotePlayingParam("note-from-bob");
        progress.setProgress(1, 3);
        ((BBChatVoiceNoteView) voiceNote).updateProgress(progress);
        progress.setProgress(2, 3);
        ((BBChatVoiceNoteView) voiceNote).updateProgress(progress);
        assertEquals("2" + BBChatVoiceNoteView.secondsLabel, find(voiceNote, TextView.class).getText().toString());
    }

    /** A picture picked from the album through the chat's media menu reaches B, its file on the file server. */
    @Test
    public void aPictureFromTheMediaMenuReachesBWithItsFile() throws Exception {
        BTChatActivity activity = openChatWithB();
        activity.findViewById(R.id.buddy_chat_media).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> album = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(album, activity.getString(R.string.label_album), View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg());
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals("img", received.MetaTag);
        LocalMediaNetInfo picture = new Wire().parseFrom(received.Message.toByteArray(), LocalMediaNetInfo.class);
        assertNotNull(files.getFile(picture.Path));
    }

    /** The device's place, sent from the media menu, reaches B and shows in A's chat by its coordinates. */
    @Test
    public void aPlaceFromTheMediaMenuReachesBAndShowsItsCoordinates() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(1.3);
        here.setLongitude(103.85);
        shadowOf(locations).simulateLocation(here);
        BTChatActivity activity = openChatWithB();
        activity.findViewById(R.id.buddy_chat_media).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> place = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(place, activity.getString(R.string.label_location), View.FIND_VIEWS_WITH_TEXT);
        place.get(0).performClick();

        ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
        assertEquals("loc", received.MetaTag);
        assertEquals(103.85f, ChatMessageCodec.parseLocationInfo(received.Message.toByteArray()).Longitude, 0.001f);
        ListView list = (ListView) activity.findViewById(R.id.buddy_chat_history);
        assertEquals("1.30000, 103.85000", find(rows(list).get(0), TextView.class).getText().toString());
    }

    /** Holding the talk button records a voice note; letting go sends it to B, its file on the file server. */
    @Test
    public void holdToTalkSendsAVoiceNoteThatReachesBWithItsFile() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return sizeInBytes;
            }
        });
        try {
            BTChatActivity activity = openChatWithB();
            activity.findViewById(R.id.buddy_chat_voice_note).performClick();
            // the button takes no new recording in the two seconds after the chat opens
            Thread.sleep(2000);
            View hold = activity.findViewById(R.id.buddy_chat_voice_note_hold);
            int[] at = new int[2];
            hold.getLocationOnScreen(at);
            float x = at[0] + hold.getWidth() / 2f;
            float y = at[1] + hold.getHeight() / 2f;
            hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertNotNull(popup.findViewById(R.id.voice_note_info));
            Thread.sleep(1500);
            hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));

            ChatInfo2 received = new Wire().parseFrom(users.nextToB(130).getBody(), ChatInfo2.class);
            assertEquals("vn", received.MetaTag);
            String name = new Wire().parseFrom(received.Message.toByteArray(), LocalVoiceNoteRawInfo.class).Name;
            assertArrayEquals(Files.readAllBytes(new File(ImagePathResolver.getInstance().getVoiceNoteFile(name)).toPath()),
                    files.getFile(name));
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }

    /** B's text that comes while A has B's chat open is read at once. */
    @Test
    public void aTextFromBWhileHisChatIsOpenIsNotUnread() throws Exception {
        // asked for again every 20 turns until it is in: an answer can cross the login's own profile loads
        final int[] turns = {0};
        await("B's profile", () -> {
            BBUserInfo b = AvatarManager.getInstance().getCachedUserInfo(users.userB);
            if (b != null && b.getVersion() > 0) {
                return true;
            }
            if (turns[0]++ % 20 == 0) {
                AvatarManager.getInstance().requestUserInfo(users.userB, null);
            }
            return false;
        });
        BTChatActivity activity = openChatWithB();
        fromB(900021L, "text", ChatMessageCodec.createTextChat(900021L, "are you there").getContent());
        final ListView list = (ListView) activity.findViewById(R.id.buddy_chat_history);
        await("B's text", () -> list.getCount() - list.getHeaderViewsCount() == 1);
        assertEquals(0, UnreadCountManager.getInstance().getUnreadCountForUser(users.userB));
    }
}
