/*
 * Home tab that lists recommended threads below two header rows, one for buzz and one for forums,
 * all fed through a HiveAdapter. onShowView loads recommendations only until they have arrived
 * once. It shows a busy indicator, posts a RecommendLoader to a background executor and starts a
 * recommend-list request. The loader posts a ThreadListUpdater to the main loop, which stores
 * threadList and fires the load-finished event. RecommendLoadedListener then hides the indicator,
 * rebuilds the rows and sets recommendLoaded. Event listeners are registered in
 * onInstallBBNotification and must be removed one for one in onFreeBBNotification.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.manager.BTBarNotificationManager;
import com.zalsabex.bars.network.bar.GetRecommendListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.ui.view.hive.cell.BTHiveBuzzRowItemView;
import com.zalsabex.ui.view.hive.cell.BTHiveForumRowItemView;
import com.zalsabex.ui.view.hive.cell.BarThreadMultiItemHost;
import com.zalsabex.ui.view.hive.cell.BarThreadSingleItemHost;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * hive main view.
 */
public class BTHiveView extends BTHomeTabView{
    /**
     * Only RecommendLoadedListener sets this to true; once it is true, onShowView no longer starts
     * loading.
     */
    boolean recommendLoaded = false;
    // thread list data.
    ArrayList<BTBarThreadInfo> threadList;
    
    @Override
	protected int _getContentViewId() {
		return R.layout.bt_hive_home;
	}

    /** hive pages. */
    private ListView listView;
    
    /** hive headers */
    BTHiveBuzzRowItemView buzzHeaderView;
    /**
     * The header views are package-private so the listener classes can refresh them directly.
     */
    BTHiveForumRowItemView forumHeaderView;
    
    private LinearLayout bannerContainer; // offline banner
    
    /**
     * Field initialisers, including adapter, run before this body, so onViewInit can hand adapter
     * to the list.
     */
    public BTHiveView(final Context context, boolean needReport) {
        super(context, true);
        onViewInit();
    }

    @Override
    public final void setupActionBar(BBActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setTitle(ResourceUtils.getString(R.string.title_hive));
    }
    
    @Override
	public void onViewInit() {
		super.onViewInit();
	    // Both headers are added before setAdapter, the order ListView expects for header views.
	    listView = (ListView) findViewById(R.id.hive_list_view);
	    listView.setDividerHeight(0);
	    listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	    bannerContainer = (LinearLayout) findViewById(R.id.bt_network_banner_view);

	    buzzHeaderView = new BTHiveBuzzRowItemView(getContext());
        forumHeaderView = new BTHiveForumRowItemView(getContext());
        listView.addHeaderView(buzzHeaderView);
        listView.addHeaderView(forumHeaderView);
	    listView.setAdapter(adapter);
	}
    
    @Override
	protected final void onShow() {
		super.onShow();
		// The container is cleared first so repeated shows never stack more than one offline
		// banner.
		bannerContainer.removeAllViews();
        if (!NetworkUtils.isNetworkConnected()) {
            inflate(getContext(), R.layout.bt_network_error_banner, bannerContainer);
        }
	}
    
    private HiveAdapter adapter = new HiveAdapter();

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Each registration here has a matching unregister in onFreeBBNotification with the same
        // key, listener and bus; changing one without the other leaves a stale listener.
        register("ack_notification_received", ackNotificationListener, EventBusType.NETWORK_BUS);
        register("bar_recommend_thread_load_finished", recommendLoadedListener, EventBusType.UI_BUS);
        register("get_recommend_list_received", recommendListListener, EventBusType.NETWORK_BUS);
        notificationManager.installNotification();
        EventBus2.register("on_buzz_recent_item_arrival", buzzListener, EventBusType.NETWORK_BUS);
        EventBus2.register("buzz_comments_read", buzzListener, EventBusType.NETWORK_BUS);
        EventBus2.register("get_bar_info_received", barEventSubscriber, EventBusType.NETWORK_BUS);
        EventBus2.register("bar_got_notification_info", forumListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("ack_notification_received", ackNotificationListener, EventBusType.NETWORK_BUS);
        unregister("bar_recommend_thread_load_finished", recommendLoadedListener, EventBusType.UI_BUS);
        unregister("get_recommend_list_received", recommendListListener, EventBusType.NETWORK_BUS);
        notificationManager.freeNotification();
        EventBus2.unregister("on_buzz_recent_item_arrival", buzzListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("buzz_comments_read", buzzListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("get_bar_info_received", barEventSubscriber, EventBusType.NETWORK_BUS);
        EventBus2.unregister("bar_got_notification_info", forumListener, EventBusType.NETWORK_BUS);
    }

    /**
     * Rebuilds the rows from threadList, which stays null until the first load finishes; it then
     * just empties the list. Threads whose status is invalid are skipped. CONTENT_MULTI threads
     * get a multi-item row and every other hive type a single-item row.
     */
    final void refreshThreadList() {
        if (buzzHeaderView != null) {
            buzzHeaderView.refresh();
        }
        if (forumHeaderView != null) {
            forumHeaderView.refresh(false);
        }
        adapter.items.clear();
        if (threadList != null) {
            for (BTBarThreadInfo thread : threadList) {
                if (!thread.isStatusValid()) {
                    continue;
                }
                switch (thread.getHiveType()) {
                    case CONTENT_MULTI:
                        adapter.items.add(new BarThreadMultiItemHost(thread));
                        break;
                    default:
                        adapter.items.add(new BarThreadSingleItemHost(thread));
                        break;
                }
            }
        }
        // A single notify after the whole rebuild keeps the list from drawing a half-built state.
        adapter.notifyDataSetChanged();
    }

    private BTBarNotificationManager notificationManager = new BTBarNotificationManager(true);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onShowView() {
    	super.onShowView();
        refreshThreadList();
        refreshNotification();
        // _displayOp stays up until RecommendLoadedListener calls _hideOp after the background
        // load finishes; the recommended threads are asked for, and loaded again when they come.
        if (!recommendLoaded) {
        	// The indicator stays up until RecommendLoadedListener hides it after the background
        	// load.
        	this._displayOp("", true);
            BackgroundExecutor.getInstance().post(new RecommendLoader(this));
            new GetRecommendListRequest().start();
        } else {
        	this._hideOp();
        }
    }
    
    final void refreshNotification() {
        DBBarNotification noti = DatabaseManager.getInstance().getBarNotificationDao().getLatest();
        // A fetch happens only when the "bar.noti" unread count is above zero and a latest
        // notification row exists.
        boolean needFetch = UnreadCountManager.getInstance().getUnreadCount("bar.noti") > 0 && noti != null;
        if (needFetch) {
            notificationManager.fetchNotificationInfo(Collections.singletonList(noti), "");
        }
    }
    
    /**
     * Each listener keeps a back-reference to this view and calls into its package-private
     * members.
     */
    private EventListener recommendLoadedListener = new RecommendLoadedListener(this);
    private EventListener recommendListListener = new RecommendListListener(this);
    private MainThreadListener ackNotificationListener = new NotificationListener(this);
    private EventListener buzzListener = new BuzzListener(this);
    private BTBarEventUISubscriber barEventSubscriber = new BarEventSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    private MainThreadListener forumListener = new ForumListener(this);
}
