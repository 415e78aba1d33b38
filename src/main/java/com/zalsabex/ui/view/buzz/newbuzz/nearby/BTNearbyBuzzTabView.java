/*
 * Shows the nearby buzz feed in a tab as a pull-to-refresh list with a load-more footer, driven by
 * a NearbyBuzzPresenter attached to the activity's content root. The last known location is read
 * at construction, and if it was null then, a later tab show retries it and refreshes once it
 * appears. Scrolling to the bottom arms a load-more that starts when the list goes idle, and
 * flinging pauses the image caches. While shown, the tab listens for the REFRESH_LIST and
 * BUZZ_TIME_INTERVAL_CHANGED bus events and for buzz update notices, each routed to the presenter
 * by a helper class.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.newbuzz.NearbyBuzzPresenter;
import com.zalsabex.ui.view.buzz.newbuzz.CommentInputController;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ImageCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.AvatarCache;
import com.veltenex.event.ActionHandler;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ContentRootView;
import com.veltenex.ui.control.BBPTRListView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTNearbyBuzzTabView extends GBaseTabContentView implements AbsListView.OnScrollListener
{
    /**
     * Package-private, like presenter and isTabHidden, so the helper classes in this package can
     * reach them.
     */
    BBPTRListView pullToRefreshList;
    NearbyBuzzPresenter presenter;
    private CommentInputController touchHelper;

    private BBBuzzLoadMoreView loadMoreView;
    /**
     * Latched true by onScroll at the bottom, and cleared only when onScrollStateChanged starts
     * the load on idle.
     */
    private boolean isLoadingMore = false;
    /**
     * May be null when no location is known yet; onTabShow checks it each time the tab is shown.
     */
    private Location location;
    boolean isTabHidden = true;

    public BTNearbyBuzzTabView(Context context)
    {
        super(context);

        inflate(context, R.layout.bt_buzz_nearby_tab_layout, this);
        pullToRefreshList = (BBPTRListView) findViewById(R.id.buzz_list);
        pullToRefreshList.setRefreshRunnable(new NearbyRefreshTask(this));

        loadMoreView = new BBBuzzLoadMoreView(getContext());
        loadMoreView.setVisibility(View.GONE);

        // The footer carries no data and is not selectable.
        pullToRefreshList.getListView().addFooterView(loadMoreView, null, false);
        pullToRefreshList.getListView().setHeaderDividersEnabled(false);
        pullToRefreshList.getListView().setFooterDividersEnabled(false);
        pullToRefreshList.getListView().setOnScrollListener(this);
        
        location = LocationService.getInstance().getLastLocation();

        presenter = new NearbyBuzzPresenter();
        // Requires the context to be a BBBaseActivity whose R.id.content view is a
        // ContentRootView; otherwise these casts throw ClassCastException.
        ContentRootView containerView = (ContentRootView)(((BBBaseActivity)getContext()).findViewById(R.id.content));
        presenter.setUserId(MyInfoManager.getInstance().getUserIdValue());
        presenter.setLoadMoreView(loadMoreView);
        presenter.attach(pullToRefreshList, containerView);

        // Unlike the friend tab, this helper also receives AppConfig.retryCount.
        touchHelper = new CommentInputController(this, pullToRefreshList.getListView(), AppConfig.retryCount);
        
        final Rect windowVisibleDisplayFrame = new Rect();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        // Flinging pauses both caches, and any other scroll state resumes them.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
        {
            AvatarCache.getInstance().setPaused(true);
            ImageCache.getInstance().setPaused(true);
        }
        else
        {
            AvatarCache.getInstance().setPaused(false);
            ImageCache.getInstance().setPaused(false);
            //check if we're at the bottom
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isLoadingMore)
            {
                // The flag is cleared before loading so that a later onScroll can arm the next
                // page.
                isLoadingMore = false;
                presenter.loadMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (!isLoadingMore)
        {
            // Example: with 15 as the first visible row, 6 rows visible and 21 in total, 15 + 6 =
            // 21, so the load is armed. It is not armed while the presenter is empty or a
            // pull-to-refresh is running.
            isLoadingMore = presenter != null &&
                presenter.getItemCount() > 0 && !pullToRefreshList.isRefreshing() &&
                firstVisibleItem + visibleItemCount == totalItemCount;
        }
    }
    
    /**
     * Kept in fields so the same instances are passed to register and to unregister.
     */
    private MainThreadListener refreshSubscriber = new NearbyRefreshSubscriber(this);
    private MainThreadListener timeIntervalSubscriber = new NearbyTimeIntervalSubscriber(this);
    private ActionHandler dataListener = new NearbyDataListener(this);
    
    @Override
    public void onTabShow()
    {
        super.onTabShow();
        isTabHidden = false;
        // Entered only while no location has been seen. If this show finds one, a single refresh
        // runs; location then stays non-null and later shows skip this block.
        if (location == null) {
            location = LocationService.getInstance().getLastLocation();
            if (location != null) {
                presenter.refresh();
            }
        }

        // Index 0 of the shared BTBuzzView.tabLoaded array stands for this tab, and the friend tab
        // uses index 1. While it is false, a visit task is posted with a 700 ms delay.
        if (!BTBuzzView.tabLoaded[0]) {
            MainLoop.getInstance().postDelayed(new NearbyVisitTask(this), 700);
        }
        touchHelper.register();
        EventBus2.getInstance().register("REFRESH_LIST", refreshSubscriber);
        EventBus2.getInstance().register("BUZZ_TIME_INTERVAL_CHANGED", timeIntervalSubscriber);
        // These three subscriptions match the three removals in onTabHide, so events reach this
        // tab only while it is shown.
        ChatSessionManager.getInstance().getBuzzUpdateNotifier().register(dataListener);
    }

    @Override
    public void onTabHide()
    {
        super.onTabHide();
        isTabHidden = true;
        touchHelper.unregister();
        EventBus2.getInstance().unregister("REFRESH_LIST", refreshSubscriber);
        EventBus2.getInstance().unregister("BUZZ_TIME_INTERVAL_CHANGED", timeIntervalSubscriber);
        ChatSessionManager.getInstance().getBuzzUpdateNotifier().unregister(dataListener);
        NearbyBuzzList.getInstance().resetPage();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        presenter.onViewAttached();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Only the REFRESH_LIST subscription is removed here; the time-interval and update
        // listeners are removed in onTabHide.
        EventBus2.getInstance().unregister("REFRESH_LIST", refreshSubscriber);
        presenter.onViewDetached();
        AvatarCache.getInstance().setPaused(false);
        // Clears any pause left by a fling that was still under way when the view was detached.
        ImageCache.getInstance().setPaused(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        touchHelper.onKeyboardChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent)
    {
        // The child views receive the event first, and touchHelper takes their result and decides
        // the value returned.
        return touchHelper.handleTouch(motionEvent, super.dispatchTouchEvent(motionEvent));
    }
}
