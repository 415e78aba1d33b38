package com.zalsabex.ui.view.buddy.add.relate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists extra buddies in one of two modes, "recommend" or "invite". It is the confirm-box callback
 * for the clear-all button.
 */
public class BTBuddyRelateView extends com.veltenex.ui.base.BBBaseCloseActionView implements com.veltenex.ui.control.ConfirmBoxCallback
{
    //event handlers
    private MainThreadListener eventAckedHandler = new NotificationSettingResponseHandler(this);
    private MainThreadListener userInfoListHandler = new BuddyListResponseHandler(this);
    private MainThreadListener notificationSettingHandler = new InvitationReceivedHandler(this);
    private MainThreadListener buddyListChangeHandler = new BuddyRejectHandler(this);
    private MainThreadListener rejectBuddyHandler = new BuddyRequestReceivedHandler(this);
    private ActionHandler buddyDataHandler = new BuddyDataChangeListener(this);
    private ActionHandler acceptRequestHandler = new FriendRequestListener(this);
    private ActionHandler userNotFoundHandler = new UserNotFoundListener(this);
    private MainThreadListener nonbodyChatHandler = new BuddyRefreshEvent(this);
    private MainThreadListener invitationHandler = new RequestAckEventHandler(this);

    //variables
    protected ListView listView;
    ActionBarListener confirmCallback;
    int deleteUserId;
    BasePopup confirmPopup;
    /**
     * Only "recommend" and "invite" have behavior. Any other value gives an empty list and leaves
     * the caption unchanged.
     */
    public String activityType = "recommend";
    BuddyRelateListManager listManager;
    MenuItemSelectionListener menuListener;
    /**
     * The same set instance is handed to listManager in onViewInit, so IDs added here change what
     * reload() shows. No shown code ever clears it.
     */
    final HashSet<Integer> requestedUserIds = new HashSet<Integer>();
    TimeoutRunnable timeoutTask;
    int pendingUserId;
    boolean notificationEnabled;
    RequestId notificationRequestId;
    RequestId listRequestId;
    private BBBuzzLoadMoreView loadMoreView;
    /**
     * 0 means idle, 1 means a user info request is running, and 2 means everything is loaded and
     * the footer has been removed.
     */
    int loadState;
    private boolean firstShow = true;

    public BTBuddyRelateView(Context context)
    {
        super(context);
    }

    public void setActivityType(String activityType)
    {
        this.activityType = activityType;
        // A null type throws here. The type must be set before onViewInit, because listManager
        // only copies it there.
        if (activityType.equals("recommend"))
            this.setCaption(ResourceUtils.getString(R.string.title_recommended));
        else if (activityType.equals("invite"))
            this.setCaption(ResourceUtils.getString(R.string.title_request));
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    @Override
    protected View _createContentView(Context context)
    {
        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        listView.setDivider(ResourceUtils.getDrawable(R.drawable.zalsabex_list_item_divider));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));

        _addActionButton(new ClearRequestsAction(this));

        // The footer is added here, before listManager.attach sets the adapter. Older ListView
        // versions reject footers added after setAdapter.
        loadMoreView = new BBBuzzLoadMoreView(getContext());
        loadMoreView.hide();
        listView.addFooterView(loadMoreView);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        return listView;
    }

    @Override
    public void onViewInit()
    {
        // Passing requestedUserIds shares it, so the list shows only buddies whose info was
        // already requested.
        listManager = new BuddyRelateListManager(requestedUserIds);
        listManager.setActivityType(activityType);
        listManager.attach(listView, this);
        confirmCallback = new DeleteConfirmListener(this);
        super.onViewInit();
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        ChatSessionManager.getInstance().notifier.buddyInfoChanged().register(buddyDataHandler);
        ChatSessionManager.getInstance().acceptRequestStarted().register(acceptRequestHandler);
        ChatSessionManager.getInstance().userNotFound().register(userNotFoundHandler);
        register("buddy_list_change", buddyListChangeHandler, EventBusType.NETWORK_BUS);
        register("remote_invitation_received", invitationHandler, EventBusType.NETWORK_BUS);
        register("nonbody_chat_arrived", nonbodyChatHandler, EventBusType.NETWORK_BUS);
        register("reject_buddy_info", rejectBuddyHandler, EventBusType.NETWORK_BUS);
        register("change_buddy_notification_setting", notificationSettingHandler, EventBusType.NETWORK_BUS);
        register("event_acked", eventAckedHandler, EventBusType.NETWORK_BUS);
        register("user_info_list", userInfoListHandler, EventBusType.NETWORK_BUS);
    }

    /**
     * Each registration in onInstallBBNotification must be undone here with the same handler and
     * bus, or the handler keeps firing after the view is gone.
     */
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().notifier.buddyInfoChanged().unregister(buddyDataHandler);
        ChatSessionManager.getInstance().acceptRequestStarted().unregister(acceptRequestHandler);
        ChatSessionManager.getInstance().userNotFound().unregister(userNotFoundHandler);
        unregister("buddy_list_change", buddyListChangeHandler, EventBusType.NETWORK_BUS);
        unregister("reject_buddy_info", rejectBuddyHandler, EventBusType.NETWORK_BUS);
        unregister("remote_invitation_received", invitationHandler, EventBusType.NETWORK_BUS);
        unregister("nonbody_chat_arrived", nonbodyChatHandler, EventBusType.NETWORK_BUS);
        unregister("change_buddy_notification_setting", notificationSettingHandler, EventBusType.NETWORK_BUS);
        unregister("event_acked", eventAckedHandler, EventBusType.NETWORK_BUS);
        unregister("user_info_list", userInfoListHandler, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy()
    {
        listView = null;
        if (listManager != null)
            listManager.detach();

        super.onDestroy();
    }

    // Requests user info for up to 10 buddies that were not requested yet
    final void loadBuddyList()
    {
        loadMoreView.show();
        // The caller in LoadMoreScrollListener has already set 1. Setting it here also covers the
        // first load from onShowView.
        loadState = 1;
        List<BBExtraBuddyInfo> buddies = getExtraBuddyInfoList();
        List<Integer> userIds = new ArrayList<Integer>(10);
        for (BBExtraBuddyInfo info : buddies)
        {
            int userId = info.getUserId();
            if (!requestedUserIds.contains(userId))
            {
                userIds.add(userId);
                // An ID is marked as requested before the request is sent, so it is never asked
                // for again, even if the request fails.
                requestedUserIds.add(userId);
            }

            // This check runs after the add, so a batch never exceeds 10. For example, 25 new
            // buddies are fetched as 10, then 10, then 5.
            if (userIds.size() >= 10)
                break;
        }

        // A fresh id makes acks for earlier batches fail to match in BuddyListResponseHandler.
        listRequestId = new RequestId();
        // A false return is handled like a finished load: the footer is refreshed now, not when
        // the user_info_list ack arrives. An empty batch is still passed on.
        if (!AvatarManager.getInstance().requestUserInfo(listRequestId, userIds))
            updateFooter();
    }

    private List<BBExtraBuddyInfo> getExtraBuddyInfoList()
    {
        List<BBExtraBuddyInfo> buddies;
        if (activityType.equals("recommend")){
            BuddyManager.getInstance();
            buddies = BuddyManager.getSortedExtraBuddies();
        }
        else if (activityType.equals("invite")){
            buddies = BuddyManager.getInstance().getAllExtraBuddies();
        }
        else
            buddies = new ArrayList<BBExtraBuddyInfo>(0);

        return buddies;
    }

    /**
     * If reload() reports everything loaded, the footer is removed for good. No shown code adds it
     * back, and state 2 stops further scroll loads.
     */
    final void updateFooter()
    {
        if (listManager != null)
        {
            if (listManager.reload())
            {
                loadState = 2;
                listView.removeFooterView(loadMoreView);
            }
            else
            {
                loadState = 0;
                loadMoreView.hide();
            }
        }
    }

    /**
     * Marks sessions read and clears the unread counters for this mode. "nonbody_chat_arrived" is
     * posted only when at least one counter was non-zero.
     */
    private void notifyPendingRequests()
    {
        int count;
        BuddyManager.getInstance();
        UserDatabaseManager.getInstance().sessionManager.resetRemoteStates();
        if (activityType.equals("invite"))
        {
            count = UnreadCountManager.getInstance().clearByPrefix("buddy_req");
            count += UnreadCountManager.getInstance().clearByPrefix("non_buddy_msg.");
            if (count > 0){

                Event2 event2 = new Event2();
                event2.data = 0;
                EventBus2.getInstance().post("nonbody_chat_arrived", event2);
            }

        }
        if (activityType.equals("recommend"))
        {
            count= UnreadCountManager.getInstance().clearByPrefix("buddy_recommend");
            if (count > 0){

                Event2 event2 = new Event2();
                event2.data = 0;
                EventBus2.getInstance().post("nonbody_chat_arrived", event2);

            }


        }
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        if (listManager != null)
        {
            listManager.reload();
        }

        // Only the first show starts a fetch. Later shows rebuild from what is already loaded.
        if (firstShow)
            loadBuddyList();

        firstShow = false;
    }

    @Override
    public void onHideView()
    {
        // Unread counts are cleared when the user leaves the view, not when it opens.
        notifyPendingRequests();
        super.onHideView();
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
    {
        // A cancelled clear changes nothing.
        if (!cancelled)
        {
            if (activityType.equals("recommend"))
            {
                BuddyManager.getInstance();
                UserDatabaseManager.getInstance().sessionManager.resetStaleStates();
            }
            if (activityType.equals("invite"))
            {
                BuddyManager.getInstance();
                UserDatabaseManager.getInstance().sessionManager.clearLastUpdate();
            }
            ToastManager.showToastResource(R.string.label_delete_buddy_request_success);

            if (listManager != null)
                listManager.reload();

            notifyPendingRequests();
        }
    }

}
