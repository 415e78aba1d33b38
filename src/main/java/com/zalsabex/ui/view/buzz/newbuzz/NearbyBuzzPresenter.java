package com.zalsabex.ui.view.buzz.newbuzz;

import android.location.Location;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.buzz.network.BuzzNeighboursRequest;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.cell.BBDLEmptyNearbyItemFactory;
import com.zalsabex.ui.view.buzz.cell.BBDLTimeWindowItemView;
import com.zalsabex.ui.view.buzz.cell.BuzzLocationOffCell;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.SettingsManager;
import com.veltenex.ui.base.ViewController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBPTRListView;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nearby posts: asks the server for the posts around the device within the chosen time
 * window (161/25), shows them twenty at a time as they are known, and shows above them the time
 * window and the user's posts still being sent. Without the in-app location flag or a known location a
 * prompt cell is shown instead.
 */
public final class NearbyBuzzPresenter extends ViewController<BBPTRListView> {
    static final int LOCATION_FLAG_OFF = 4101;
    static final int LOCATION_UNKNOWN = 4102;

    BuzzItemSource dataAdapter;
    NearbyBuzzListAdapter adapter;
    BBPTRListView refreshHelper;
    BBBuzzLoadMoreView loadMoreView;
    BBNoScrollListView emptyView;
    View headerView;
    boolean hasHeader = true;
    final Map<String, RequestId> pendingRequests = new HashMap<String, RequestId>();
    RequestId userRequestId;
    List<Long> batch;
    final List<Long> pendingIds = new ArrayList<Long>();
    private int userId;
    private Runnable refreshState;
    private Runnable loadingState;

    private final EventListener reloadHandler = new ReloadHandler(this);
    private final EventListener neighboursHandler = new NearbyListArrivalHandler(this);
    private final EventListener idListHandler = new DailyIdListHandler(this);
    private final EventListener itemUpdatedHandler = new ItemUpdatedHandler(this);
    private final EventListener itemRemovedHandler = new ItemRemovedHandler(this);
    private final EventListener commentHandler = new CommentItemHandler(this);

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @Override
    public final void onHostInit() {
        refreshHelper = _getAttachedView();
        ListView listView = refreshHelper.getListView();
        dataAdapter = new BuzzItemSource(1);
        adapter = new NearbyBuzzListAdapter(this, listView.getContext());
        headerView = new BBDLTimeWindowItemView(listView.getContext());
        emptyView = new BBNoScrollListView(listView.getContext());
        emptyView.setAdapter(new PendingItemsAdapter(this));
        listView.addHeaderView(emptyView, null, false);
        listView.setAdapter(adapter);
        // the posts shown last time, until the server answers
        batch = NearbyBuzzList.getInstance().getCurrentBatch();
        dataAdapter.loadBatch(batch);
        refreshViews();
    }

    public final void onViewAttached() {
        // The arrival handler goes first, so the batch is set when ReloadHandler gets the same event.
        EventBus2.register("NEIGHOURS_BUZZ_ITEMS", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("NEIGHOURS_BUZZ_LIST", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("NEIGHOURS_BUZZ_ITEMS", reloadHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("on_daily_item_list_arrival", reloadHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("on_daily_id_list_arrival", idListHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("buzz_item_state_changed", itemUpdatedHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("on_buzz_comment_arrival", itemRemovedHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("on_comment_posting", commentHandler, EventBusType.NETWORK_BUS);
        EventBus2.register("on_post_comment_success", commentHandler, EventBusType.NETWORK_BUS);
    }

    public final void onViewDetached() {
        EventBus2.unregister("NEIGHOURS_BUZZ_ITEMS", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("NEIGHOURS_BUZZ_LIST", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", neighboursHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("NEIGHOURS_BUZZ_ITEMS", reloadHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("on_daily_item_list_arrival", reloadHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("on_daily_id_list_arrival", idListHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("buzz_item_state_changed", itemUpdatedHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("on_buzz_comment_arrival", itemRemovedHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("on_comment_posting", commentHandler, EventBusType.NETWORK_BUS);
        EventBus2.unregister("on_post_comment_success", commentHandler, EventBusType.NETWORK_BUS);
    }

    public final int getItemCount() {
        return dataAdapter == null ? 0 : dataAdapter.getItemCount();
    }

    /**
     * Asks for the nearby posts again unless a request is already waiting.
     */
    public final void refresh() {
        if (pendingRequests.isEmpty()) {
            forceRefresh();
        }
    }

    public final void forceRefresh() {
        loadPendingItems();
        if (!PrivacyLocation.getInstance()._getBoolean("location", true)) {
            showPrompt(LOCATION_FLAG_OFF);
            return;
        }
        Location location = LocationService.getInstance().getLastLocation();
        if (location == null) {
            showPrompt(LOCATION_UNKNOWN);
            return;
        }
        hasHeader = true;
        dataAdapter.setHeaders(Collections.<BBDLEmptyNearbyItemFactory>emptyList());
        NearbyBuzzList.getInstance().resetPage();
        userRequestId = new RequestId();
        pendingRequests.put(userRequestId.toDecimalString(), userRequestId);
        new BuzzNeighboursRequest(userRequestId, (float) location.getLatitude(), (float) location.getLongitude(), 0,
                SettingsManager.getInstance().getTimeInterval()).start();
        refreshViews();
    }

    /**
     * The time window changed: the posts shown go and the nearby posts are asked for again.
     */
    public final void reload() {
        dataAdapter.clear();
        pendingRequests.clear();
        forceRefresh();
    }

    /**
     * Shows the next twenty posts of the last answer, fetching those the device lacks.
     */
    public final void loadMore() {
        NearbyBuzzList.getInstance().incrementBatch();
        if (NearbyBuzzList.getInstance().end()) {
            dataAdapter.markLoadFinished();
            loadMoreView.end();
            return;
        }
        new NearbyBatchLoader(this).run();
        if (!DailyLifeManager.getInstance().handleIdList(batch, userRequestId)) {
            updateAdapter(this);
            clearPendingRequest();
        } else {
            pendingRequests.put(userRequestId.toDecimalString(), userRequestId);
        }
    }

    /**
     * A Buzz change came from elsewhere (its kind in data): the rows are shown again.
     */
    public final void onBuzzUpdated(String data) {
        refreshViews();
    }

    static void removeItem(NearbyBuzzPresenter presenter, long itemId) {
        presenter.adapter.notifyDataSetChanged();
    }

    static void setRefreshState(NearbyBuzzPresenter presenter, Runnable task) {
        presenter.refreshState = task;
    }

    static void setLoadingState(NearbyBuzzPresenter presenter, Runnable task) {
        presenter.loadingState = task;
    }

    /**
     * Shows the posts of the current batch that the device now holds.
     */
    static void updateAdapter(NearbyBuzzPresenter presenter) {
        presenter.dataAdapter.loadBatch(presenter.batch);
        presenter.adapter.notifyDataSetChanged();
        BTBuzzView.tabLoaded[0] = true;
        EventBus2.getInstance(EventBusType.UI_BUS).post("buzz_load_nearby_completed", new Event2());
    }

    final void resetState() {
        refreshHelper.finishRefresh();
    }

    final void showEmptyState() {
        if (dataAdapter.getItemCount() == 0) {
            dataAdapter.setHeaders(Collections.singletonList(new BBDLEmptyNearbyItemFactory()));
        }
        BTBuzzView.tabLoaded[0] = true;
        EventBus2.getInstance(EventBusType.UI_BUS).post("buzz_load_nearby_completed", new Event2());
    }

    /**
     * The request is answered: the refresh indicator and the footer's loading end on the main
     * loop.
     */
    final void clearPendingRequest() {
        pendingRequests.clear();
        if (refreshState == null) {
            refreshState = new ViewResetRunnable(this);
            MainLoop.getInstance().post(refreshState);
        }
        if (loadingState == null) {
            loadingState = new HideLoadingRunnable(this);
            MainLoop.getInstance().post(loadingState);
        }
    }

    final void refreshViews() {
        adapter.notifyDataSetChanged();
        emptyView.refresh();
    }

    /**
     * The user's posts still waiting to be sent, shown above the list with a retry row each.
     */
    private void loadPendingItems() {
        pendingIds.clear();
        List<BBDailyLifeItemInfo> pending = UserDatabaseManager.getConfigManager().getFailedItems(userId);
        if (pending != null) {
            for (BBDailyLifeItemInfo item : pending) {
                pendingIds.add(Long.valueOf(item.getItemId()));
            }
        }
    }

    /**
     * In place of the posts, a cell tells why there are none and how to get them.
     */
    private void showPrompt(int status) {
        BuzzLocationOffCell cell = new BuzzLocationOffCell();
        cell.setData(Integer.valueOf(status));
        hasHeader = false;
        dataAdapter.clear();
        dataAdapter.setHeaders(Collections.singletonList(cell));
        refreshViews();
        resetState();
        BTBuzzView.tabLoaded[0] = true;
        EventBus2.getInstance(EventBusType.UI_BUS).post("buzz_load_nearby_completed", new Event2());
    }
}
