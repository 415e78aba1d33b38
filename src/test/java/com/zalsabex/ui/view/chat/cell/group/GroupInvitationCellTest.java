package com.zalsabex.ui.view.chat.cell.group;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.local.ChatItemInfo$Builder;
import com.sellevel.discussion.local.TextInfo$Builder;
import com.squareup.wire.ByteString;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.zalsabex.ui.view.chat.discussion.DiscussionChatPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An invitation B posts into a group ("club.invite") shows in A's group chat as its own row: B's
 * name, fetched from the server when A does not know it yet, and the invitation's text.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInvitationCellTest {
    private final List<Object> listUpdates = new ArrayList<Object>();
    private final MainThreadListener listUpdated = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            listUpdates.add(event.data);
        }
    };
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        EventBus2.register("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        users.loginB("6591230402", "Bob");
        users.loginA("6591230401", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        EventBus2.unregister("discussion_list_updated", listUpdated, EventBusType.NETWORK_BUS);
        DiscussionCache.getInstance().logout();
        users.stop();
    }

    private static String text(View row, int index) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(index)).getText().toString();
    }

    @Test
    public void anInvitationInAGroupShowsWhoSentItAndItsText() throws Exception {
        BBDiscussion group = new BBDiscussion();
        group.setDiscussionId(0L);
        group.setIcon(0L);
        group.setTitle("GROUP");
        assertTrue(DiscussionManager.getInstance().createDiscussion(group, Collections.singletonList(users.userB)));
        await("the new group", () -> !listUpdates.isEmpty());
        long id = (Long) listUpdates.get(0);
        // as BTDiscussionChatView builds its list
        ChatSession session = AvatarUrls.getInstance().getCacheByKey(AvatarUrls.discussionKey(id));
        final DiscussionChatPresenter presenter = new DiscussionChatPresenter(session);
        final ListView list = new ListView(RuntimeEnvironment.getApplication());
        presenter.attachListView(list);
        presenter.reload();

        byte[] invitation = new ChatItemInfo$Builder().Tag("club.invite")
                .content(ByteString.of(new TextInfo$Builder().Content("Join our club").build().toByteArray())).build().toByteArray();
        users.clientB.send(new ChannelPacket(160, 4, new ChatInfo$Builder().DiscussionId(id).MsgId(7L).type(0)
                .Content(ByteString.of(invitation)).build().toByteArray()));
        await("the invitation", () -> presenter.getLastMessageId() == 7L && list.getAdapter().getCount() == session.getChats().size()
                && session.getChats().get(session.getChats().size() - 1).getMetaTag() != null);
        final View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertTrue(row instanceof BBGroupInvitationItemView);
        assertEquals("Join our club", text(row, 1));
        assertEquals(Integer.valueOf(users.userB), row.getTag());
        await("B's name", () -> "Bob".equals(text(row, 0)));
        presenter.release();
    }
}
