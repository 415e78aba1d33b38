package com.zalsabex.ui.view.buzz.newbuzz;

import android.widget.ListView;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.cell.BBDLEmptyFriendsItemFactory;
import com.zalsabex.ui.view.buzz.timeline.cell.ComposeItemView;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBPTRListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Buzz feed read page by page from the server: the friends' and the user's own posts, or with a
 * timeline user set, that user's posts. Each page's ids come first (ownerId answers a refresh,
 * watchedIds the further pages), then the posts the device lacks; the rows follow the ids. The
 * user's posts that failed to be sent are shown above the list.
 */
public final class BuzzListController extends ViewController<BBPTRListView> {
    static final int PAGE_SIZE = 20;

    BuzzItemSource adapter;
    BuzzListAdapter listAdapter;
    BBPTRListView listView;
    BBBuzzLoadMoreView networkBannerView;
    BBNoScrollListView postFailedView;
    final List<Long> postFailedIds = new ArrayList<Long>();
    RequestId ownerId;
    RequestId publicAccountId;
    final List<RequestId> watchedIds = new ArrayList<RequestId>();
    final List<List<Long>> pendingBatches = new ArrayList<List<Long>>();
    final List<List<Long>> loadedBatches = new ArrayList<List<Long>>();
    private int userId;
    private int timelineUserId;
    private Runnable hideTask;
    private Runnable refreshTask;
    /** The compose shortcuts opening the user's own timeline. */
    private final ComposeItemView composeItem = new ComposeItemView();

    private final EventListener timelineListener = new TimelineUpdateListener(this);
    private final EventListener userDataListener = new UserDataUpdateListener(this);
    private final EventListener itemUpdatedListener = new ItemUpdatedListener(this);
    private final EventListener itemDeletedListener = new ItemDeletedListener(this);
    private final EventListener itemsRemovedListener = new ItemsRemovedListener(this);
    private final EventListener commentAddedListener = new CommentAddedListener(this);
    private final EventListener commentRemovedListener = new CommentRemovedListener(this);
    private final EventListener itemRemovedListener = new ItemRemovedListener(this);
    private final EventListener actionResultListener = new ActionResultListener(this);
    private final ActionHandler deleteCallback = new ItemDeleteCallback(this);
    private final ActionHandler sharedHandler = new ItemSharedHandler(this);

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Shows one user's posts instead of the friends' feed.
     */
    public final void setTimelineUserId(int timelineUserId) {
        this.timelineUserId = timelineUserId;
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView loadMoreView) {
        this.networkBannerView = loadMoreView;
    }

    @Override
    public final void onHostInit() {
        listView = _getAttachedView();
        ListView list = listView.getListView();
        adapter = new BuzzItemSource(timelineUserId == 0 ? 0 : 2);
        listAdapter = new BuzzListAdapter(this, list.getContext());
        postFailedView = new BBNoScrollListView(list.getContext());
        postFailedView.setAdapter(new PostFailedAdapter(this));
        list.addHeaderView(postFailedView, null, false);
        list.setAdapter(listAdapter);
        // the posts already on the device, until the server answers
        List<BBDailyLifeItemInfo> stored = UserDatabaseManager.getConfigManager().getItemsBefore(timelineUserId, 0, PAGE_SIZE);
        if (stored != null) {
            List<Long> ids = new ArrayList<Long>();
            for (BBDailyLifeItemInfo item : stored) {
                ids.add(Long.valueOf(item.getItemId()));
            }
            adapter.loadBatch(ids);
        }
        refreshViews();
    }

    public final void onViewAttached() {
        register("on_daily_id_list_arrival", timelineListener);
        register("on_daily_item_list_arrival", userDataListener);
        // The row is moved to the server's id first, then shown anew under it.
        register("on_post_item_success", itemUpdatedListener);
        register("on_post_item_success", itemDeletedListener);
        register("buzz_posts_deleted", itemsRemovedListener);
        register("buzz_own_p_deleted", itemsRemovedListener);
        register("on_comment_posting", commentAddedListener);
        register("on_post_comment_success", commentAddedListener);
        register("buzz_comments_changed", commentRemovedListener);
        register("on_buzz_comment_arrival", itemRemovedListener);
        register("buzz_action_result", actionResultListener);
        ChatBridge.getInstance().deleteEvent().addListener(deleteCallback);
        ChatBridge.getInstance().itemSharedEvent().addListener(sharedHandler);
    }

    public final void onViewDetached() {
        unregister("on_daily_id_list_arrival", timelineListener);
        unregister("on_daily_item_list_arrival", userDataListener);
        unregister("on_post_item_success", itemUpdatedListener);
        unregister("on_post_item_success", itemDeletedListener);
        unregister("buzz_posts_deleted", itemsRemovedListener);
        unregister("buzz_own_p_deleted", itemsRemovedListener);
        unregister("on_comment_posting", commentAddedListener);
        unregister("on_post_comment_success", commentAddedListener);
        unregister("buzz_comments_changed", commentRemovedListener);
        unregister("on_buzz_comment_arrival", itemRemovedListener);
        unregister("buzz_action_result", actionResultListener);
        ChatBridge.getInstance().deleteEvent().removeListener(deleteCallback);
        ChatBridge.getInstance().itemSharedEvent().removeListener(sharedHandler);
    }

    private static void register(String name, EventListener listener) {
        EventBus2.register(name, listener, EventBusType.NETWORK_BUS);
    }

    private static void unregister(String name, EventListener listener) {
        EventBus2.unregister(name, listener, EventBusType.NETWORK_BUS);
    }

    public final int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Asks for the newest page again; the rows follow its answer.
     */
    public final void refresh() {
        adapter.clear();
        pendingBatches.clear();
        loadedBatches.clear();
        watchedIds.clear();
        ownerId = new RequestId();
        loadFailedItems();
        ItemSendDispatcher.getInstance().requestItems(ownerId, timelineUserId, null, PAGE_SIZE);
    }

    /**
     * Asks for the page after the last one shown.
     */
    public final void loadMore() {
        if (adapter.isAllLoaded()) {
            networkBannerView.end();
            return;
        }
        RequestId pageId = new RequestId();
        watchedIds.add(pageId);
        ItemSendDispatcher.getInstance().requestItems(pageId, timelineUserId, adapter.getCursor(), PAGE_SIZE);
    }

    /**
     * A Buzz change came from elsewhere (its kind in data): the rows are shown again.
     */
    public final void onBuzzUpdated(String data) {
        refreshViews();
    }

    /**
     * A post the user just wrote goes first, until the server has it.
     */
    final void onItemShared(long itemId) {
        BBDailyLifeItemInfo item = UserDatabaseManager.getConfigManager().getItem(Long.valueOf(itemId));
        if (item != null) {
            adapter.addFirst(item);
            notifyDataChanged(this);
        }
    }

    static void notifyDataChanged(BuzzListController controller) {
        controller.listAdapter.notifyDataSetChanged();
    }

    static void onItemChanged(BuzzListController controller, long itemId) {
        notifyDataChanged(controller);
    }

    static void onRefreshFinished(BuzzListController controller) {
        controller.listView.finishRefresh();
    }

    static void setHideTask(BuzzListController controller, Runnable task) {
        controller.hideTask = task;
    }

    static void setRefreshTask(BuzzListController controller, Runnable task) {
        controller.refreshTask = task;
    }

    final void refreshViews() {
        if (timelineUserId != 0 && timelineUserId == userId) {
            adapter.setHeaders(Collections.singletonList(composeItem));
        } else if (adapter.getItemCount() == 0 && adapter.isAllLoaded() && timelineUserId == 0) {
            adapter.setHeaders(Collections.singletonList(new BBDLEmptyFriendsItemFactory()));
        } else {
            adapter.setHeaders(Collections.<BBDLEmptyFriendsItemFactory>emptyList());
        }
        listAdapter.notifyDataSetChanged();
        postFailedView.refresh();
    }

    /**
     * The newest page is shown: the refresh ends on the main loop.
     */
    final void refreshOwnerView() {
        refreshViews();
        if (refreshTask == null) {
            refreshTask = new DeferredRefreshTask(this);
            MainLoop.getInstance().post(refreshTask);
        }
        BTBuzzView.tabLoaded[1] = true;
        EventBus2.getInstance(EventBusType.UI_BUS).post("buzz_load_friend_completed", new Event2());
    }

    /**
     * A further page is shown: the footer's loading ends on the main loop.
     */
    final void refreshWatchedView() {
        refreshViews();
        if (hideTask == null) {
            hideTask = new DeferredHideTask(this);
            MainLoop.getInstance().post(hideTask);
        }
    }

    /**
     * The user's posts that could not be sent in time are shown above the list, not among it.
     */
    private void loadFailedItems() {
        postFailedIds.clear();
        List<BBDailyLifeItemInfo> pending = UserDatabaseManager.getConfigManager().getFailedItems(userId);
        if (pending != null) {
            for (BBDailyLifeItemInfo item : pending) {
                if (item.isFailed()) {
                    postFailedIds.add(Long.valueOf(item.getItemId()));
                } else if (timelineUserId == 0 || timelineUserId == userId) {
                    adapter.addFirst(item);
                }
            }
        }
        MainLoop.getInstance().post(new DelayedScrollTask(this, 0));
    }
}
