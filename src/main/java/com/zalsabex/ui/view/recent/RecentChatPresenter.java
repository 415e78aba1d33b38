/*
 * Controls the recent-chats ListView. onHostInit creates the data adapter (RecentChatAdapter), the
 * ListView adapter that shows it, and the click handlers. Bus events and session notifiers reach
 * RecentEventListener or RecentRefreshListener, which schedule refreshTask 1000 ms later on
 * delayedHandler. Search keystrokes schedule searchTask 600 ms later on searchHandler, and full
 * reloads are posted to the main loop through ReloadTask. registerListeners and
 * unregisterListeners must be called in pairs, as BTRecentChatView does on show and hide.
 */
package com.zalsabex.ui.view.recent;

import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.DelayedTaskRunner;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.util.Logger;

public final class RecentChatPresenter extends ViewController<ListView> implements SearchQueryListener, SearchModeListener {
    RecentChatAdapter adapter;
    RecentListViewAdapter listAdapter;
    /**
     * True only while the action bar reports search mode 1.
     */
    boolean searchMode = false;
    /**
     * Shared by both listener classes, which both schedule the same refreshTask on it.
     */
    DelayedTaskRunner delayedHandler = new DelayedTaskRunner();
    private ActionHandler syncListener = new RecentRefreshListener(this);
    private MainThreadListener eventListener = new RecentEventListener(this);
    private final int displayMode = 1;
    String queryText = "";

    /**
     * Looks up the entry by session id, clears its unread count under a key made from its type and
     * id, removes it and reloads. For example, a discussion with id 42 clears "group.42"; a tag
     * other than chat, discussion or club skips the unread step but the entry is still removed.
     */
    final void deleteRecentSession(String sessionId, boolean flag) {
        RecentChatManager.getInstance();
        BBRecentInfo info = RecentChatManager.getRecentBySession(sessionId);
        if (info == null) {
            Logger.log("recent info null when delete - impossible");
        } else {
            if (info.getMetatag().equals("chat")) {
                UnreadCountManager.getInstance().clearSession("buddy." + info.getNumericSessionId());
            } else if (info.getMetatag().equals("discussion")) {
                UnreadCountManager.getInstance().clearSession("group." + info.getNumericSessionId());
            } else if (info.getMetatag().equals("club")) {
                UnreadCountManager.getInstance().clearSession("club." + info.getNumericSessionId());
            }
            // RecentRefreshListener answers this event only by scheduling a refresh 1000 ms later,
            // so the removal just below is done before that refresh runs.
            ChatSessionManager.getInstance().getRecentChangedEvent().fire((Object) null);
            RecentChatManager.getInstance().removeRecent(sessionId);
            ToastManager.showToastResource(R.string.label_recent_chat_deleted);
            scheduleReload();
        }
    }

    @Override
    public final void onHostInit() {
        adapter = new RecentChatAdapter();
        listAdapter = new RecentListViewAdapter(this);
        _getAttachedView().setOnItemClickListener(new RecentItemClickListener(this));
        _getAttachedView().setOnItemLongClickListener(new RecentSessionLongClickListener(this));
        // The ListView adapter is set last, after both adapters and the click handlers exist.
        _getAttachedView().setAdapter(listAdapter);
    }

    public final void registerListeners() {
        // Every name registered here must also be unregistered in unregisterListeners, or events
        // keep reaching this presenter after the tab is hidden.
        EventBus2.getInstance().register("recent_chat_update", this.eventListener);
        EventBus2.getInstance().register("chat_arrived", this.eventListener);
        EventBus2.getInstance().register("local_chat_arrived", this.eventListener);
        ChatSessionManager.getInstance().getRecentChangedEvent().register(this.syncListener);
        EventBus2.getInstance().register("discussion_msg_show", this.eventListener);
        EventBus2.getInstance().register("grp_msg_arrival", this.eventListener);
        EventBus2.getInstance().register("discussion_info_updated", this.eventListener);
        EventBus2.getInstance().register("discussion_list_refreshed", this.eventListener);
        EventBus2.getInstance().register("discussion_me_leave", this.eventListener);
        EventBus2.getInstance().register("my_info_changed", this.eventListener);
        ChatSessionManager.getInstance().getUpdateNotifier().register(this.syncListener);
        // Reloads once at the end, so changes made while the tab was hidden show up as it appears.
        this.scheduleReload();
    }

    public final void unregisterListeners() {
        EventBus2.getInstance().unregister("recent_chat_update", this.eventListener);
        EventBus2.getInstance().unregister("chat_arrived", this.eventListener);
        EventBus2.getInstance().unregister("local_chat_arrived", this.eventListener);
        ChatSessionManager.getInstance().getRecentChangedEvent().unregister(this.syncListener);
        EventBus2.getInstance().unregister("discussion_msg_show", this.eventListener);
        EventBus2.getInstance().unregister("grp_msg_arrival", this.eventListener);
        EventBus2.getInstance().unregister("discussion_info_updated", this.eventListener);
        EventBus2.getInstance().unregister("discussion_list_refreshed", this.eventListener);
        EventBus2.getInstance().unregister("discussion_me_leave", this.eventListener);
        EventBus2.getInstance().unregister("my_info_changed", this.eventListener);
        ChatSessionManager.getInstance().getUpdateNotifier().unregister(this.syncListener);
    }

    public final void destroy() {
        this.unregisterListeners();
        this.adapter.onDestroy();
    }

    Runnable refreshTask = new DelayedRefreshTask(this);

    /**
     * Each call posts a new ReloadTask to the main loop, so the reload runs after the current
     * main-thread work rather than at once.
     */
    final void scheduleReload() {
        MainLoop.getInstance().post(new ReloadTask(this));
    }

    MenuItemSelectionListener menuListener = new RecentMenuClickListener(this);

    String lastQuery = null;
    DelayedTaskRunner searchHandler = new DelayedTaskRunner();
    private Runnable searchTask = new RecentRefreshRunnable(this);

    @Override
    public final void onQueryTextChange(String text) {
        // Each keystroke stores the latest text and schedules the search 600 ms later, so the
        // search can act on lastQuery.
        lastQuery = text;

        searchHandler.schedule(searchTask, 600);
    }

    @Override
    public final void onQueryCancelled() {
        // Cancelling the search clears the query and reloads the full list.
        lastQuery = null;
        scheduleReload();
    }

    /**
     * Rebuilds the host list for the text and then tells the ListView adapter to redraw; both null
     * checks let this be called before onHostInit has created the adapters.
     */
    public final void filter(String text) {
        if (adapter != null) {
            adapter.performFilter(text);
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSearchModeChange(int mode) {
        searchMode = mode == 1;
    }
}
