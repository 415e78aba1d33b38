package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.compose.ComposeMenuLauncher;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTBuzzView extends BTHomeTabView {
    
    public static boolean[] tabLoaded = new boolean[]{false, false};
    GTabView tabView;
    ComposeMenuLauncher newBuzzMenu;
    BuzzActionButton actionButton;
    private LinearLayout bannerView;
    boolean subscribed = false;
    boolean leftOpVisible = true;
    boolean rightOpVisible = true;
    MainThreadListener clickTabSubscriber = new ClickTabSubscriber(this);
    
    private MainThreadListener nearbyLoadedListener = new NearbyLoadedListener(this);
    private MainThreadListener friendLoadedListener = new FriendLoadedListener(this);
    
    HideOpTask hideOpTask = new HideOpTask(this);
    ActionHandler reportListener = new ReportSuccessListener(this);
    ActionHandler dataChangeListener = new DataChangeListener(this);

    MainThreadListener reportBuzzSubscriber = new ReportBuzzSubscriber(this);
    MainThreadListener unreadCountSubscriber = new UnreadCountSubscriber(this);
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_tab_layout;
    }
    
    @Override
    public final void setupActionBar(BBActionBar bar)
    {
        super.setupActionBar(bar);
        setId(R.id.content);
        bar.setTitle(ResourceUtils.getString(R.string.bt_buzz));
        actionButton = new BuzzActionButton(getContext());
        actionButton.setIconResource(R.drawable.icon_btn_message);
        actionButton.setOnClickListener(new MessageButtonClickListener(this));
        bar.addItemView(actionButton, 0);
        bar.addItem(new NewBuzzAction(this));
        newBuzzMenu = new ComposeMenuLauncher();
        int unreadCount = (int)UserDatabaseManager.getInstance().versionManager.countPending();
        actionButton.setBadgeCount(unreadCount);
    }
    
    @Override
    protected final void onShow()
    {
        super.onShow();
        bannerView.removeAllViews();
        if (!NetworkUtils.isNetworkConnected() && hasNetworkListeners)
        {
            inflate(getContext(), R.layout.bt_network_error_banner, bannerView);
        }
    }
    
    public BTBuzzView(Context context, boolean isWrapperView)
    {
        super(context, isWrapperView);
        onViewInit();
    }

    @Override
    public void onViewInit()
    {
        bannerView = ((LinearLayout)findViewById(R.id.bt_network_banner_view));
        
        registerActivityForResultCallback(1202, new ViewActivityResultCallback(this));
        registerActivityForResultCallback(1111, new PictureResultCallback(this));
        registerActivityForResultCallback(BTPluginActivity.REQUEST_CODE, new PluginResultCallback(this));
        super.onViewInit();
        tabLoaded[0] = false;
        tabLoaded[1] = false;
        this._displayOp("loading data", true);
        MainLoop.getInstance().postDelayed(new InitTabsTask(this), 600);
        EventBus2.register("buzz_load_nearby_completed", nearbyLoadedListener, EventBusType.UI_BUS);
        EventBus2.register("buzz_load_friend_completed", friendLoadedListener, EventBusType.UI_BUS);
        tabView = (GTabView)findViewById(R.id.tab_view);
        TabChangeListener tabChangeListener = new TabChangeListener(this);
        tabView.setTabChangeListener(tabChangeListener);
    }
    
    public final void selectTabForUnread() {
        int unreadCount = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
        if (this.tabView != null) {
            if (unreadCount > 0) {
                BuzzConfig.getInstance();
                this.tabView.setSelectedIndex(AppConfig.channelId);
            } else {
                BuzzConfig.getInstance();
                this.tabView.setSelectedIndex(AppConfig.retryCount);
            }
        }
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        int selectedIndex = tabView.getSelectedIndex();
        BuzzConfig.getInstance();
        if (selectedIndex == AppConfig.channelId) {
            GBaseTabContentView containerView = (GBaseTabContentView)tabView.findViewById(R.id.anim_right_img);
            if (containerView != null) {
                containerView.onTabShow();
            }
            
            if (rightOpVisible)
                _displayOp("", true);
        } else {
            GBaseTabContentView containerView = (GBaseTabContentView)tabView.findViewById(R.id.anim_left_img);
            if (containerView != null)
                containerView.onTabShow();
            
            if (leftOpVisible)
                _displayOp("", true);
        }
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        int selectedIndex = tabView.getSelectedIndex();
        BuzzConfig.getInstance();
        if (selectedIndex == AppConfig.channelId) {
            GBaseTabContentView containerView = (GBaseTabContentView)tabView.findViewById(R.id.anim_right_img);
            if (containerView != null)
                containerView.onTabHide();
            
            if (rightOpVisible)
                _hideOp();
        } else {
            GBaseTabContentView containerView = (GBaseTabContentView)tabView.findViewById(R.id.anim_left_img);
            if (containerView != null)
                containerView.onTabHide();
            
            if (leftOpVisible)
                _hideOp();
        }
    }
    
    @Override
    public void onFreeBBNotification() {
        EventBus2.unregister("buzz_load_nearby_completed", nearbyLoadedListener, EventBusType.UI_BUS);
        EventBus2.unregister("buzz_load_friend_completed", friendLoadedListener, EventBusType.UI_BUS);
        ChatSessionManager.getInstance().getDataChangeEvent().unregister(dataChangeListener);
        ChatSessionManager.getInstance().getReportEvent().unregister(reportListener);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.getInstance().unregister("BUZZ_COUNT_UNREAD", unreadCountSubscriber);
        EventBus2.getInstance().unregister("REPORT_BUZZ", reportBuzzSubscriber);
        EventBus2.getInstance().unregister("CLICK_TAB", clickTabSubscriber);
    }
}
