package com.zalsabex.ui.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.contact.BTContactView;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.zalsabex.ui.view.recent.BTRecentChatView;
import com.zalsabex.ui.view.settings.BTSettingMeView;
import com.zalsabex.ui.view.tabmenu.TabMenuView;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;

/**
 * The home screen: one action bar, the current tab's view below it and the row of tabs at the
 * bottom. A tab's view (which initialises itself) is made the first time the tab is opened and
 * kept; the extra "_nav" picks the tab to open (keys as in TabMenuManager), the chats tab
 * otherwise.
 */
public class BTHomeMenuActivity extends BBBaseActivity {
    private BBActionBar actionBar;
    private FrameLayout content;
    private TabMenuView tabMenu;
    private final SparseArray<BTHomeTabView> tabViews = new SparseArray<BTHomeTabView>();
    private BTHomeTabView currentTab;
    private int currentId = -1;
    private boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new BBActionBar(this);
        root.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        tabMenu = new TabMenuView(this);
        tabMenu.setOnTabClickListener(new HomeTabClickListener(this));
        root.addView(tabMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        showTab(getIntent().getIntExtra("_nav", 1));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("_nav")) {
            showTab(intent.getIntExtra("_nav", 1));
        }
    }

    /**
     * While home is shown, the tabs' badges follow the unread counts.
     */
    private final ActionHandler unreadListener = new ActionHandler() {
        @Override
        public void fire(Object key) {
            tabMenu.getManager().refreshBadges();
        }
    };

    /** They follow the Buzz notifications too, whose count a comment or rating on the user's posts raises. */
    private final MainThreadListener buzzNotificationListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            tabMenu.getManager().refreshBadges();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        ChatSessionManager.getInstance().getUnreadEvent().addListener(unreadListener);
        EventBus2.getInstance().register("on_buzz_related_comment_arrival", buzzNotificationListener);
        tabMenu.getManager().refreshBadges();
        if (currentTab != null) {
            currentTab.onShowView();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        ChatSessionManager.getInstance().getUnreadEvent().removeListener(unreadListener);
        EventBus2.getInstance().unregister("on_buzz_related_comment_arrival", buzzNotificationListener);
        if (currentTab != null) {
            currentTab.onHideView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < tabViews.size(); i++) {
            BTHomeTabView view = tabViews.valueAt(i);
            view.onFreeBBNotification();
            view.onDestroy();
        }
        tabViews.clear();
        super.onDestroy();
    }

    /**
     * A key with no tab (3 or 4, whichever the update settings left out) opens the first tab.
     */
    final void showTab(int id) {
        if (!tabMenu.getManager().getTabIds().contains(id)) {
            id = tabMenu.getManager().getTabIds().iterator().next();
        }
        if (id == currentId) {
            return;
        }
        if (currentTab != null) {
            if (resumed) {
                currentTab.onHideView();
            }
            currentTab.setVisibility(View.GONE);
        }
        BTHomeTabView tab = tabViews.get(id);
        if (tab == null) {
            tab = createTab(id);
            tabViews.put(id, tab);
            content.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tab.onInstallBBNotification();
        }
        currentTab = tab;
        currentId = id;
        tab.setVisibility(View.VISIBLE);
        actionBar.removeAllItems();
        tab.setupActionBar(actionBar);
        actionBar.refresh();
        tabMenu.setSelectedTab(id);
        tabMenu.getManager().updateBadge(id);
        if (resumed) {
            tab.onShowView();
        }
    }

    private BTHomeTabView createTab(int id) {
        switch (id) {
            case 0:
                return new BTLookAroundView(this, true, true);
            case 2:
                return new BTContactView(this, true);
            case 3:
                return new BTBuzzView(this, true);
            case 4:
                return new BTHiveView(this, true);
            case 5:
                return new BTSettingMeView(this, true);
            default:
                return new BTRecentChatView(this, true);
        }
    }
}
