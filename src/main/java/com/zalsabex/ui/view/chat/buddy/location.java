package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyChatCell;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.ChatItem;
import com.veltenex.session.ChatManager;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * The messages of one buddy chat in the chat screen's list, one cell each, oldest first. The list
 * is read again whenever a chat arrives, is sent, changes state or a whisper message ends.
 */
final class location extends ChatViewHost {

    private static final String[] EVENTS = {
            "chat_arrived", "local_chat_arrived", "chat_server_ack", "remote_chat_ack", "WHISPER_TIMER_STOP" };

    private int userId;
    private ListView listView;
    private final Cells cells = new Cells();
    private SectionAdapter<BuddyChatCell> adapter;

    private final MainThreadListener chatListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            reload();
            refresh();
            scrollToBottom();
        }
    };

    private static final class Cells extends ListSection<BuddyChatCell> {
        void add(BuddyChatCell cell) {
            m_hostList.add(cell);
        }
    }

    void setUserId(int userId) {
        this.userId = userId;
    }

    /** The metatag of the message shown at a position of the list. */
    String getCellTag(int position) {
        return cells.getItem(position).getChat().getMetatag();
    }

    @Override
    public void attachListView(ListView view) {
        listView = view;
        final Context context = view.getContext();
        adapter = new SectionAdapter<BuddyChatCell>() {
            @Override
            protected Context _getContext() {
                return context;
            }

            @Override
            protected Section<BuddyChatCell> _getSection() {
                return cells;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }
        };
        listView.setAdapter(adapter);
        for (String name : EVENTS) {
            EventBus2.getInstance().register(name, chatListener);
        }
    }

    @Override
    public void reload() {
        cells.reset();
        for (ChatItem item : ChatManager.getInstance().getChatList(userId)) {
            cells.add(BuddyChatCellFactory.createCell(item.chat.getMetatag(), item.chat));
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

    @Override
    public void onShow() {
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
            EventBus2.getInstance().unregister(name, chatListener);
        }
        if (listView != null) {
            listView.setAdapter(null);
        }
        cells.reset();
    }
}
