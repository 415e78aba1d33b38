package com.zalsabex.ui.view.chat.discussion;

import RalriZo.IdInfo$Builder;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.club.data.BTClubChatSession;
import com.zalsabex.ui.view.chat.cell.club.ClubCheckinCell;
import com.zalsabex.ui.view.chat.cell.club.ClubGroupInvitationCell;
import com.zalsabex.ui.view.chat.cell.club.ClubImageCell;
import com.zalsabex.ui.view.chat.cell.group.GroupImageCell;
import com.zalsabex.ui.view.chat.cell.group.GroupInvitationCell;
import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.zalsabex.ui.view.chat.cell.update.LoadingCell;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatSession;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.util.TimeUtil;

import java.util.List;

/**
 * The messages of one group (or club) session in the chat screen's list, one row each, oldest
 * first; an invitation and a picture have rows of their own kinds, and a message whose body has not
 * come yet a spinner. The first 20 are read from the store when the
 * session holds none; the list is read again whenever a message of a group arrives, is sent or is
 * acknowledged, or a whisper ends.
 */
public final class DiscussionChatPresenter extends ChatViewHost {

    private static final String[] EVENTS = { "recent_chat_update", "grp_msg_ack", "WHISPER_TIMER_STOP" };

    private final ChatSession session;
    private final Rows rows = new Rows();
    private ListView listView;
    private SectionAdapter<SectionItem> adapter;
    /** Whether the input is picking a @mention. */
    private boolean tagMode;

    private final MainThreadListener messageListener = new MessageListener(this);

    private static final class Rows extends ListSection<SectionItem> {
        void add(SectionItem cell) {
            m_hostList.add(cell);
        }
    }

    private static final class MessageListener extends MainThreadListener {
        private final DiscussionChatPresenter presenter;

        MessageListener(DiscussionChatPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onEvent(Event2 event) {
            presenter.reload();
            presenter.refresh();
            presenter.scrollToBottom();
        }
    }

    public DiscussionChatPresenter(ChatSession session) {
        this.session = session;
    }

    @Override
    public void attachListView(ListView view) {
        listView = view;
        final Context context = view.getContext();
        adapter = new SectionAdapter<SectionItem>() {
            @Override
            protected Context _getContext() {
                return context;
            }

            @Override
            protected Section<SectionItem> _getSection() {
                return rows;
            }
        };
        listView.setAdapter(adapter);
        for (String name : EVENTS) {
            EventBus2.getInstance().register(name, messageListener);
        }
    }

    @Override
    public void reload() {
        // a window short of a page (empty, or only what came since login) reads the stored ones before it
        if (session.getChats().size() < 20) {
            session.loadMore(20);
        }
        rows.reset();
        for (ChatItem item : session.getChats()) {
            if (item.getState() == 8) {
                // known by its id only: a spinner that asks for the body when shown
                LoadingCell loading = new LoadingCell();
                loading.setUseOfflineQueue(!(session instanceof BTClubChatSession));
                loading.addMessageId(new IdInfo$Builder().message_id(item.getMsgId()).from_user_id(item.getFromUserId()).build());
                rows.add(loading);
            } else if (String.valueOf(item.getMetaTag()).startsWith("club.invite")) {
                ChatCell invitation = session instanceof BTClubChatSession ? new ClubGroupInvitationCell() : new GroupInvitationCell();
                invitation.setData(item);
                rows.add(invitation);
            } else if (String.valueOf(item.getMetaTag()).startsWith("img")) {
                ChatCell picture = session instanceof BTClubChatSession ? new ClubImageCell() : new GroupImageCell();
                picture.setData(item);
                rows.add(picture);
            } else if (String.valueOf(item.getMetaTag()).startsWith("QuickCheckIn")) {
                ChatCell checkIn = new ClubCheckinCell();
                checkIn.setData(item);
                rows.add(checkIn);
            } else {
                rows.add(new DiscussionMessageCell(item));
            }
        }
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToBottom() {
        if (listView != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /** The screen shows: its messages, those that came before it opened too, count as read. */
    @Override
    public void onShow() {
        session.resetUnread();
        reload();
        refresh();
        scrollToBottom();
    }

    @Override
    public void onLayoutChanged(boolean changed) {
        if (changed) {
            scrollToBottom();
        }
    }

    @Override
    public void release() {
        for (String name : EVENTS) {
            EventBus2.getInstance().unregister(name, messageListener);
        }
        if (listView != null) {
            listView.setAdapter(null);
        }
        rows.reset();
    }

    /** The id of the newest message shown, 0 when there is none. */
    public long getLastMessageId() {
        List<ChatItem> chats = session.getChats();
        return chats.isEmpty() ? 0 : chats.get(chats.size() - 1).getMsgId();
    }

    /**
     * Called when the user posts (the club check-ins): the list draws no line above the first
     * unread message, so there is none to take away; the rows are redrawn when asked.
     */
    public void disableUnreadMarker(boolean refresh) {
        if (refresh) {
            refresh();
        }
    }

    public void setTagMode(boolean tagMode) {
        this.tagMode = tagMode;
    }

    /** The day of the message at a position of the list. */
    public String getDateAt(int position) {
        return TimeUtil.formatDate("d MMM yyyy", session.getChats().get(position).getTimestamp());
    }
}
