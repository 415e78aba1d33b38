package com.zalsabex.ui.view.chat.discussion;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.LoginUserInfo$Builder;
import Discussion.Vote.CreateVote$Builder;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteInfo$Builder;
import Discussion.Vote.VoteOption$Builder;
import TOKEN.S.UserInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.S2C.ChatInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.DiscussionChatFactory;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.chat.IdGenerator;
import com.veltenex.config2.AppConfig;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.ui.control.BBImageThumbView;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.WireContentParser;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.vote.cache.VoteInfoManager;
import com.zalsabex.DrawableResourceIds;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ClipboardHelper;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.zalsabex.ui.view.chat.tag.BBDiscussionTagOverlayListView;
import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.zalsabex.ui.view.chat.cell.view.BBChatTextItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubserver.cdn.CdnServer;
import stubserver.chat.ChatServer;
import stubserver.file.FileServer;

/**
 * Groups on the stand-in server: A, this app, creates one with B, a second client, as the
 * chat-create screen does (160/1), and writes in it as the group chat screen does (160/4).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private final List<Object> listUpdates = new ArrayList<Object>();
    private final MainThreadListener listUpdated = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            listUpdates.add(event.data);
        }
    };
    private StandInUsers users;
    private ChatServer server;
    private int userA;
    private int userB;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        server = users.server;
        // as the chat-create screen listens
        EventBus2.register("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        users.loginB("6591230002", "Bob");
        users.loginA("6591230001", "Alice");
        userA = users.userA;
        userB = users.userB;
    }

    @After
    public void tearDown() throws Exception {
        EventBus2.unregister("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        DiscussionCache.getInstance().logout();
        users.stop();
    }

    /** A makes a group with B, as BTChatCreateView does with more than one pick. */
    private long createGroup() throws Exception {
        BBDiscussion group = new BBDiscussion();
        group.setDiscussionId(0L);
        group.setIcon(0L);
        group.setTitle("GROUP");
        assertTrue(DiscussionManager.getInstance().createDiscussion(group, Collections.singletonList(userB)));
        await("the new group", () -> !listUpdates.isEmpty());
        return (Long) listUpdates.get(0);
    }

    @Test
    public void aGroupWithBIsCreatedOwnedByAAndTold() throws Exception {
        long id = createGroup();
        final DiscussionHolder holder = DiscussionCache.getInstance().getOrCreateHolder(id);
        await("its members", () -> holder.getMembers().size() == 2);
        assertTrue(DiscussionCache.getInstance().isActive(id));
        assertTrue(holder.isOwner());
        Set<Integer> members = new HashSet<Integer>();
        for (BBDiscussionMemberInfo member : holder.getMembers()) {
            members.add(member.getMemberid());
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(userA, userB)), members);
        // B is told of the group too: 160/5
        assertEquals(5, users.nextToB(160).getBody()[0]);
    }

    @Test
    public void aTextMentioningBReachesBAndShowsSentInTheChatList() throws Exception {
        long id = createGroup();
        users.nextToB(160);
        // as BTDiscussionChatView builds its list and its sender
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        final DiscussionChatPresenter presenter = new DiscussionChatPresenter(session);
        final ListView list = new ListView(RuntimeEnvironment.getApplication());
        presenter.attachListView(list);
        presenter.reload();
        MessageSender sender = new MessageSender(session, new DiscussionChatFactory(), ChatMessageSender.getInstance(), null);
        sender.sendText("hi @Bob", new BBUserTagInfo[] {new BBUserTagInfo(userB, 3, 4)}, new Pair<Integer, Integer>(0, 0));

        ChatInfo received = null;
        while (received == null) {
            byte[] body = users.nextToB(160).getBody();
            if (body[0] == 8) {
                received = new Wire().parseFrom(Arrays.copyOfRange(body, 1, body.length), ChatInfo.class);
            }
        }
        assertEquals(userA, received.UserId.intValue());
        assertEquals(id, received.DiscussionId.longValue());
        // the mention shows B's name once his info, which the group asks for with its members, is in
        await("B's name", () -> "Bob".equals(AvatarManager.getInstance().getUserInfo(userB).getName()));
        Pair<String, List<BBUserTagInfo>> text = WireContentParser.getInstance().parseText(received.Content.toByteArray());
        assertEquals(userB, text.second.get(0).getUserId());

        final long msgId = received.MsgId;
        await("the server's ack", () -> presenter.getLastMessageId() == msgId
                && UserDatabaseManager.getBuddyManager().findByMsgId(msgId).getState() == 1);
        // the last row, under the group's notice of its making
        BBChatTextItemUIView row = (BBChatTextItemUIView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(text.first, row.getText());
        presenter.release();
    }

    @Test
    public void theMentionPickerListsTheMembersByNameAndTellsThePick() throws Exception {
        final long id = createGroup();
        await("its members", () -> DiscussionHolder.fromId(id).getMembers().size() == 2);
        AvatarManager.getInstance().getUserInfo(userA).setName("Alice");
        AvatarManager.getInstance().getUserInfo(userB).setName("Bob");
        final List<Object> picks = new ArrayList<Object>();
        ActionHandler pickListener = new ActionHandler() {
            @Override
            public void fire(Object data) {
                picks.add(data);
            }
        };
        ChatSessionManager.getInstance().getTagSelectionEvent().register(pickListener);
        // as BTDiscussionChatView opens it over the chat
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BBDiscussionTagOverlayListView overlay = new BBDiscussionTagOverlayListView(activity, id);
        assertEquals(2, overlay.getAdapter().getCount());

        overlay.search("bo");
        assertEquals(1, overlay.getAdapter().getCount());
        ListView list = (ListView) overlay.getChildAt(0);
        list.performItemClick(null, 0, 0);
        Pair<Long, BBUserInfo> pick = (Pair<Long, BBUserInfo>) picks.get(0);
        assertEquals(id, pick.first.longValue());
        assertEquals(userB, pick.second.getUserId().intValue());

        // no member matches: an empty pick is told
        overlay.search("zed");
        assertEquals(0, overlay.getAdapter().getCount());
        assertEquals(null, ((Pair<Long, BBUserInfo>) picks.get(1)).second);
        ChatSessionManager.getInstance().getTagSelectionEvent().unregister(pickListener);
    }

    /** The group's rows as the chat screen lists them. */
    private static View row(ListView list, int fromEnd) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(adapter.getCount() - fromEnd, null, list);
    }

    /** A's picture reaches B's group with its files on the file server, as the group chat's sender sends it. */
    @Test
    public void aPictureInTheGroupReachesBWithItsFiles() throws Exception {
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        try {
            long id = createGroup();
            users.nextToB(160);
            Files.write(new File(ImagePathResolver.getInstance().getImageFile("group-pic")).toPath(), new byte[] {1, 2, 3});
            Files.write(new File(ImagePathResolver.getInstance().getThumbFile("group-pic-thumb")).toPath(), new byte[] {4, 5});
            ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
            new MessageSender(session, new DiscussionChatFactory(), ChatMessageSender.getInstance(), null).sendWithOptions(
                    IdGenerator.getInstance().nextId(), false, "group-pic", "group-pic-thumb", "", new Pair<Integer, Integer>(0, 0), null);

            byte[] body = users.nextToB(160).getBody();
            while (body[0] != 8) {
                body = users.nextToB(160).getBody();
            }
            assertNotNull(files.getFile("group-pic"));
            assertNotNull(files.getFile("group-pic-thumb"));
        } finally {
            files.stop();
        }
    }

    @Test
    public void ownMessagesShowAsOwnPicturesInTheirCellAndAMessageKnownByIdAsASpinner() throws Exception {
        long id = createGroup();
        users.nextToB(160);
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        DiscussionChatPresenter presenter = new DiscussionChatPresenter(session);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        presenter.attachListView(list);
        MessageSender sender = new MessageSender(session, new DiscussionChatFactory(), ChatMessageSender.getInstance(), null);
        sender.sendText("hi all", null, new Pair<Integer, Integer>(0, 0));
        sender.sendWithOptions(IdGenerator.getInstance().nextId(), false, "pic.jpg", "pic_thumb.jpg", "", new Pair<Integer, Integer>(0, 0), null);
        // B's message as the id list at login leaves it (command 53): its body has not come yet
        BBDiscussionChat idOnly = new BBDiscussionChat();
        idOnly.setMsgid(424242L);
        idOnly.setUserId(userB);
        idOnly.setDiscussionid(id);
        idOnly.setState(8);
        idOnly.setDisplayOrder(++com.veltenex.discussion.DiscussionChatManager.getInstance().unreadCount);
        session.addChat(new DiscussionChatItem(idOnly));
        presenter.reload();

        BBChatTextItemUIView text = (BBChatTextItemUIView) row(list, 3);
        assertEquals("hi all", text.getText());
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        View picture = row(list, 2);
        assertTrue(picture instanceof BBImageItemUIView);
        picture.measure(0, 0);
        assertTrue(row(list, 1) instanceof ImageView);
        presenter.release();
    }

    @Test
    public void typingAnAtInTheGroupChatListsItsMembersAndThePickIsMentioned() throws Exception {
        final long id = createGroup();
        await("its members", () -> DiscussionHolder.fromId(id).getMembers().size() == 2);
        AvatarManager.getInstance().getUserInfo(userB).setName("Bob");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        EditText input = (EditText) chat.get().findViewById(R.id.buddy_chat_content);

        input.getText().append("hi ");
        input.getText().append("@");
        ViewGroup content = (ViewGroup) chat.get().findViewById(android.R.id.content);
        BBDiscussionTagOverlayListView overlay = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BBDiscussionTagOverlayListView) {
                overlay = (BBDiscussionTagOverlayListView) content.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(2, overlay.getAdapter().getCount());
        // typing after the "@" narrows the members
        input.getText().append("Bo");
        assertEquals(1, overlay.getAdapter().getCount());
        assertEquals(userB, ((UserTagData) overlay.getAdapter().getItem(0)).getData().getUserId().intValue());
        ((ListView) overlay.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals("hi @Bob ", input.getText().toString());
        assertEquals(View.GONE, overlay.getVisibility());
        chat.pause().stop().destroy();
    }

    /**
     * Tapping the group's title lists the members whose place is known: none while A's is not (a
     * row with the club package's sticker, from the stand-in CDN), then A and B, who told the server his.
     */
    @Test
    public void theTitleListsTheMembersWithAKnownPlace() throws Exception {
        final long id = createGroup();
        await("its members", () -> DiscussionHolder.fromId(id).getMembers().size() == 2);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        // the action bar's title, the group's member names
        View title = (View) StandInUsers.find(StandInUsers.find(chat.get().getWindow().getDecorView(), BBActionBar.class), TextView.class).getParent();
        CdnServer cdn = new CdnServer(new File("stubs/cdn"), 0);
        cdn.useAsProxy();
        try {
            title.performClick();
            final View none = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            await("the sticker", () -> StandInUsers.find(none, BTStickerImageView.class) != null
                    && StandInUsers.find(none, BTStickerImageView.class).getDrawable() != null);
        } finally {
            cdn.stop();
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(1.3);
        here.setLongitude(103.85);
        Shadows.shadowOf(locations).simulateLocation(here);
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.31f).Longitude(103.86f).build().toByteArray()));
        // B's next request is answered once his place is kept
        users.clientB.send(new TcpPacket(121, new MobileFeatureAction$Builder().Action("queryloc").build().toByteArray()));
        users.nextToB(144);
        title.performClick();
        final View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await("B listed", () -> StandInUsers.findList(popup) != null && StandInUsers.listed(StandInUsers.findList(popup), "Bob"));
        assertTrue(StandInUsers.listed(StandInUsers.findList(popup), "Alice"));
        chat.pause().stop().destroy();
    }

    @Test
    public void aWhisperFromBCountsDownOnceShownAndGoes() throws Exception {
        // the app's singletons outlive a test: the group, of an id used before, starts with no chat in memory
        AvatarUrls.getInstance().clearAllCaches();
        final long id = createGroup();
        users.nextToB(160);
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        DiscussionChatPresenter presenter = new DiscussionChatPresenter(session);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        presenter.attachListView(list);
        presenter.reload();
        final int rowsBefore = list.getAdapter().getCount();
        // B whispers for 2 seconds, as B's group chat sends it (160/4)
        final long msgId = 515151L;
        byte[] content = new DiscussionChatFactory().newTextItem(msgId, "a secret", null).getContent();
        byte[] message = new ChatInfo$Builder().DiscussionId(id).MsgId(msgId).type(1).Content(ByteString.of(content))
                .Options(ByteString.of(new LocalMessageOptionsInfo$Builder().WhisperDuration(2).build().toByteArray())).build().toByteArray();
        byte[] body = new byte[message.length + 1];
        body[0] = 4;
        System.arraycopy(message, 0, body, 1, message.length);
        users.clientB.send(new TcpPacket(160, body));
        await("B's whisper", () -> list.getAdapter().getCount() == rowsBefore + 1
                && UserDatabaseManager.getBuddyManager().findByMsgId(msgId).getState() == 6);

        BBChatTextItemUIView whisper = (BBChatTextItemUIView) row(list, 1);
        assertEquals("a secret", whisper.getText());
        assertEquals(ResourceUtils.getString(R.string.label_whisper) + " 2", ((TextView) whisper.getChildAt(2)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ResourceUtils.getString(R.string.label_whisper) + " 1", ((TextView) whisper.getChildAt(2)).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(null, UserDatabaseManager.getBuddyManager().findByMsgId(msgId));
        assertEquals(rowsBefore, list.getAdapter().getCount());
        presenter.release();
    }

    /**
     * A long press on a picture of the group's chat shows its menu: A's first picture is forwarded
     * through the chat picker, the second posted to Buzz, then deleted; a whisper's offers Delete only.
     */
    @Test
    public void aPicturesMenuForwardsPostsAndDeletesItAWhispersOffersDeleteOnly() throws Exception {
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        for (int i = 1; i <= 3; i++) {
            Files.write(new File(ImagePathResolver.getInstance().getImageFile("pic-" + i)).toPath(), new byte[] {1, 2, 3});
            Files.write(new File(ImagePathResolver.getInstance().getThumbFile("pic-" + i + "-thumb")).toPath(), new byte[] {4, 5});
        }
        long id = createGroup();
        users.nextToB(160);
        MessageSender sender = new MessageSender(AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id)),
                new DiscussionChatFactory(), ChatMessageSender.getInstance(), null);
        long second = IdGenerator.getInstance().nextId();
        sender.sendWithOptions(IdGenerator.getInstance().nextId(), false, "pic-1", "pic-1-thumb", "", new Pair<>(0, 0), null);
        sender.sendWithOptions(second, false, "pic-2", "pic-2-thumb", "", new Pair<>(0, 0), null);
        sender.sendWithOptions(IdGenerator.getInstance().nextId(), true, "pic-3", "pic-3-thumb", "", new Pair<>(1, 10), null);
        for (int i = 1; i <= 3; i++) {
            String name = "pic-" + i;
            await("its files sent", () -> files.getFile(name) != null && files.getFile(name + "-thumb") != null);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        ListView list = (ListView) chat.get().findViewById(R.id.buddy_chat_history);
        try {
            assertEquals(Arrays.asList("", "Copy", "Forward", "Post to buzz", "Delete"), StandInUsers.longPress(list, 3));
            StandInUsers.choose("Forward");
            assertEquals(BTChatSelectionActivity.class.getName(), Shadows.shadowOf(chat.get()).getNextStartedActivity().getComponent().getClassName());
            assertEquals("pic-1", ((TransferMedia) ClipboardHelper.getInstance().getPendingItem()).getImageName());

            StandInUsers.longPress(list, 2);
            StandInUsers.choose("Post to buzz");
            await("the compose", () -> Shadows.shadowOf(chat.get()).peekNextStartedActivity() != null);
            assertEquals(ImagePathResolver.getInstance().getImageFile("pic-2"),
                    Shadows.shadowOf(chat.get()).getNextStartedActivity().getStringExtra("image_path"));
            int rows = list.getCount();
            StandInUsers.longPress(list, 2);
            StandInUsers.choose("Delete");
            await("the picture gone", () -> list.getCount() == rows - 1);
            assertEquals(null, UserDatabaseManager.getBuddyManager().findByMsgId(second));

            assertEquals(Arrays.asList("", "Delete"), StandInUsers.longPress(list, 1));
        } finally {
            chat.pause().stop().destroy();
            files.stop();
        }
    }

    @Test
    public void aVotesOnBsVote() throws Exception {
        final long id = createGroup();
        users.nextToB(160);
        // B starts a vote with two choices, as B's vote screen does (160/16)
        VoteInfo vote = new VoteInfo$Builder().DiscussionId(id).Title("lunch").Flag(0).Duration(600)
                .Options(Arrays.asList(new VoteOption$Builder().OptionId(1).Title("rice").build(),
                        new VoteOption$Builder().OptionId(2).Title("noodles").build())).build();
        byte[] message = new CreateVote$Builder().RequestId(ByteString.of(new RequestId().toBytes())).Vote(vote).build().toByteArray();
        byte[] body = new byte[message.length + 1];
        body[0] = 16;
        System.arraycopy(message, 0, body, 1, message.length);
        users.clientB.send(new TcpPacket(160, body));
        final ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        await("B's vote", () -> session.getActiveVoteId() != 0 && "lunch".equals(session.getActiveVote().getTopic()));

        // as the topic panel's vote button opens it
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        BTDiscussionVoteActivity.launch(chat, id, session.getActiveVoteId());
        Intent started = Shadows.shadowOf(chat).getNextStartedActivity();
        ActivityController<BTDiscussionVoteActivity> screen = Robolectric.buildActivity(BTDiscussionVoteActivity.class, started).setup();
        final View window = screen.get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        window.findViewsWithText(found, "noodles", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) found.get(0)).performClick();
        found.clear();
        window.findViewsWithText(found, screen.get().getString(R.string.vote_cast), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
            }
        }

        // B is told of A's ballot, and A's screen shows it counted
        byte[] told = users.nextToB(160).getBody();
        while (told[0] != 19) {
            told = users.nextToB(160).getBody();
        }
        final String counted = "\u2713 " + String.format(screen.get().getString(R.string.vote_option_count), "noodles", 1);
        await("A's ballot counted on A's screen", () -> {
            ArrayList<View> lines = new ArrayList<View>();
            window.findViewsWithText(lines, counted, View.FIND_VIEWS_WITH_TEXT);
            return lines.size() == 1;
        });
        screen.pause().stop().destroy();
    }

    /** A new vote of a very long run of minutes is refused as incomplete, and the vote screen stays. */
    @Test
    public void aNewVoteOfTooManyMinutesIsRefused() throws Exception {
        BBVoteInfo lunch = new BBVoteInfo();
        lunch.setTopic("lunch");
        for (String title : Arrays.asList("rice", "noodles")) {
            BBVoteOptionInfo option = new BBVoteOptionInfo();
            option.setTitle(title);
            lunch.addOption(option);
        }
        // as the group chat's new-vote entry opens it
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        BTDiscussionVoteActivity.launch(chat, 1L, lunch);
        ActivityController<BTDiscussionVoteActivity> screen = Robolectric.buildActivity(BTDiscussionVoteActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivity()).setup();
        View window = screen.get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        window.findViewsWithText(found, "60", View.FIND_VIEWS_WITH_TEXT);
        ((EditText) found.get(0)).setText("99999999999");
        found.clear();
        window.findViewsWithText(found, screen.get().getString(R.string.vote_start), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.get().getString(R.string.vote_incomplete), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** B writes a text in the group, as B's group chat sends it (160/4). */
    private void fromB(long groupId, long msgId, String text) throws Exception {
        fromB(groupId, msgId, new DiscussionChatFactory().newTextItem(msgId, text, null).getContent());
    }

    private void fromB(long groupId, long msgId, byte[] content) throws Exception {
        byte[] message = new ChatInfo$Builder().DiscussionId(groupId).MsgId(msgId).type(0).Content(ByteString.of(content)).build().toByteArray();
        byte[] body = new byte[message.length + 1];
        body[0] = 4;
        System.arraycopy(message, 0, body, 1, message.length);
        users.clientB.send(new TcpPacket(160, body));
    }

    /** B's picture in the group: its files on the file server as B's upload leaves them (no thumb when null), then its message. */
    private void pictureFromB(long groupId, long msgId, String name, byte[] picture, byte[] thumb) throws Exception {
        assertTrue(DownloadManager.getInstance().uploadSync(name, picture));
        if (thumb != null) {
            assertTrue(DownloadManager.getInstance().uploadSync(name + "-thumb", thumb));
        }
        fromB(groupId, msgId, new DiscussionChatFactory().newImageItem(0, 0, name + "-thumb", "", 0, 0, name).getContent());
        await("B's picture", () -> UserDatabaseManager.getBuddyManager().findByMsgId(msgId) != null);
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * B's two pictures, their files on the file server as B's upload leaves them, show in A's group
     * chat from their thumbs, each thumb fetched once; a third whose thumb the server lacks keeps
     * the placeholder.
     */
    @Test
    public void bsPicturesShowFromTheirThumbsEachFetchedOnce() throws Exception {
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        long id = createGroup();
        users.nextToB(160);
        for (int i = 1; i <= 3; i++) {
            pictureFromB(id, 717170L + i, "bpic-" + i, jpeg(40, 30), i < 3 ? jpeg(8 * i, 6) : null);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        ListView list = (ListView) chat.get().findViewById(R.id.buddy_chat_history);
        try {
            for (int i = 1; i <= 2; i++) {
                int position = list.getCount() - 4 + i;
                int width = 8 * i;
                await("B's picture from its thumb", () -> {
                    list.setSelection(position);
                    ShadowLooper.idleMainLooper();
                    Drawable shown = StandInUsers.find(list.getChildAt(position - list.getFirstVisiblePosition()), BBImageThumbView.class).getDrawable();
                    return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == width;
                });
            }
            await("the missing thumb asked for", () -> files.getDownloadCount("bpic-3-thumb") == 1);
            // the list redraws each second while the chat shows
            for (int second = 0; second < 3; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(200);
            }
            assertEquals(1, files.getDownloadCount("bpic-1-thumb"));
            assertEquals(1, files.getDownloadCount("bpic-2-thumb"));
            assertEquals(1, files.getDownloadCount("bpic-3-thumb"));
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper();
            BBImageThumbView missing = StandInUsers.find(list.getChildAt(list.getCount() - 1 - list.getFirstVisiblePosition()), BBImageThumbView.class);
            assertEquals(DrawableResourceIds.image_preload, Shadows.shadowOf(missing.getDrawable()).getCreatedFromResId());
        } finally {
            chat.pause().stop().destroy();
            files.stop();
        }
    }

    /**
     * Post to Buzz from the menu of B's picture, never opened in the image browser: the picture is
     * fetched first, and the post goes out with it.
     */
    @Test
    public void bsUnopenedPictureIsPostedToBuzzFromItsMenu() throws Exception {
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        long id = createGroup();
        users.nextToB(160);
        byte[] picture = jpeg(40, 30);
        pictureFromB(id, 727271L, "bpic-post", picture, jpeg(8, 6));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        ActivityController<BTBuzzPostActivity> compose = null;
        try {
            StandInUsers.longPress((ListView) chat.get().findViewById(R.id.buddy_chat_history), 1);
            StandInUsers.choose("Post to buzz");
            await("the compose", () -> Shadows.shadowOf(chat.get()).peekNextStartedActivity() != null);
            compose = Robolectric.buildActivity(BTBuzzPostActivity.class, Shadows.shadowOf(chat.get()).getNextStartedActivity()).setup();
            compose.get().findViewById(R.id.myactionbar_item_btn).performClick();
            await("the post sent", () -> DailyLifeManager.getInstance().getItemInfo(1000) != null
                    && DailyLifeManager.getInstance().getItemInfo(1000).getItemState() == 0);
            BBDailyLifeItemInfo post = DailyLifeManager.getInstance().getItemInfo(1000);
            assertEquals(1, post.getReadonlyMediaList().size());
            assertArrayEquals(picture, files.getFile(post.getReadonlyMediaList().iterator().next().getFileId()));
        } finally {
            if (compose != null) {
                compose.pause().stop().destroy();
            }
            chat.pause().stop().destroy();
            files.stop();
        }
    }

    /**
     * A's app starts again while B writes: what B wrote meanwhile comes at login (53, then 55),
     * another text at once (160/8); the group's screen shows them under the group's notice, which
     * only the device's store holds.
     */
    @Test
    public void bsTextsWhileAIsAwayAndOnlineShowUnderTheStoredOnesWhenAOpensTheGroup() throws Exception {
        final long id = createGroup();
        users.server.dropConnections();
        await("A away", () -> !users.server.isOnline(userA));
        // a new start of the app holds no chat in memory
        AvatarUrls.getInstance().clearAllCaches();
        users.loginB("6591230002", "Bob");
        fromB(id, 616161L, "while you were away");
        await("A back", () -> users.server.isOnline(userA));
        fromB(id, 616162L, "now you are here");
        await("both bodies", () -> UserDatabaseManager.getBuddyManager().findByMsgId(616161L) != null
                && UserDatabaseManager.getBuddyManager().findByMsgId(616161L).getState() == 6
                && UserDatabaseManager.getBuddyManager().findByMsgId(616162L) != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class).putExtras(ChatManager.buildGroupBundle(id));
        ActivityController<BTChatActivity> chat = Robolectric.buildActivity(BTChatActivity.class, intent).setup();
        try {
            ListView list = (ListView) chat.get().findViewById(R.id.buddy_chat_history);
            assertEquals("now you are here", ((BBChatTextItemUIView) row(list, 1)).getText());
            assertEquals("while you were away", ((BBChatTextItemUIView) row(list, 2)).getText());
            // the group's notice of its making, that A invited B
            assertTrue(((BBChatTextItemUIView) row(list, 3)).getText().endsWith(" Bob"));
        } finally {
            chat.pause().stop().destroy();
        }
    }
}
