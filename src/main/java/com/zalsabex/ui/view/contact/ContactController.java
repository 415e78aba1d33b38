package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.util.ResourceUtils;
import com.veltenex.voice.VoiceCallManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;

/**
 * Drives the contacts tab's list. The rows (ContactListProvider) are rebuilt off the main thread
 * whenever the buddies change, then shown; a tap on a buddy opens his row's menu.
 */
public final class ContactController extends ListViewController {

    final ContactListProvider listAdapter = new ContactListProvider();
    SectionAdapter<ContactCell> contactAdapter;
    int firstVisiblePosition;
    int itemCount;
    int firstChildTop;
    /** The buddy whose deletion (cmd 103) waits for the server, and the task that ends the wait. */
    int pendingRequests;
    Runnable timeoutTask;
    /** The buddies whose places are kept (the distances of BuddyCell). */
    final List<Integer> contactIds = new ArrayList<Integer>();

    private final ActionHandler profileListener = new ContactSelectionListener(this);
    private final ActionHandler messageListener = new ContactIntegerEventListener(this);
    private final MainThreadListener buddyListListener = new ContactUpdateListener(this);
    private final MainThreadListener buddyInfoListener = new ContactRefreshListener(this);
    private final ActionHandler callListener = new ContactBuddyActionListener(this);
    private final MainThreadListener deleteListener = new ContactDeleteEventListener(this);
    /** The "+" button and the entry cells (groups, clubs, public accounts, requests, recommended). */
    private final ActionHandler entryListener = new ContactMenuListener(this);
    /** New recommendations (the phone book's users, BuddyManager.addBuddyRecommendations). */
    private final ActionHandler recommendListener = new ContactReloadListener(this);
    /** A buddy request received (BuddyRequestProcessor): the Friend requests row and its count. */
    private final MainThreadListener requestListener = new ContactScrollStateListener(this);

    /** A buddy row's popup (BuddyCell): 1 his deletion was sent, 2 his profile. */
    private final ActionHandler rowActionListener = new ActionHandler() {
        @Override
        public void fire(Object data) {
            Pair<Integer, Object> action = (Pair<Integer, Object>) data;
            int userId = ((BuddyItem) action.second).getBuddyIdInfo().getUserId();
            if (action.first.intValue() != 1) {
                selectItem(ContactController.this, userId);
                return;
            }
            pendingRequests = userId;
            ((BTContactView) _getHostView())._displayOp(ResourceUtils.getString(R.string.loading), false);
            timeoutTask = new ContactNetworkErrorTask(ContactController.this);
            MainLoop.getInstance().postDelayed(timeoutTask, 10000);
        }
    };

    public ContactController() {
        m_section = listAdapter;
        m_adapter = contactAdapter = new ContactSectionAdapter(this);
    }

    @Override
    public void onHostInit() {
        super.onHostInit();
        ChatSessionManager.getInstance().getProfileOpener().register(profileListener);
        ChatSessionManager.getInstance().getMessageOpener().register(messageListener);
        ChatSessionManager.getInstance().getCallHandler().register(callListener);
        ChatSessionManager.getInstance().getActionHandler().register(rowActionListener);
        ChatSessionManager.getInstance().getContactEntrySignal().register(entryListener);
        ChatSessionManager.getInstance().getLoader().register(recommendListener);
        EventBus2.register("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
        EventBus2.register("buddy_delete_result", deleteListener, EventBusType.NETWORK_BUS);
        EventBus2.register("remote_invitation_received", requestListener, EventBusType.NETWORK_BUS);
        EventBus2.getInstance().register("buddy_online_list", buddyInfoListener);
        EventBus2.getInstance().register("buddy_signature_change", buddyInfoListener);
        refreshContacts(this);
    }

    /** Reads the buddies again from the user database. */
    final void reloadData() {
        BuddyCache.getInstance().reloadBuddies(null);
    }

    final void onShow() {
        refreshContacts(this);
    }

    /** A cancelled search shows all rows again, rebuilt as on show (reset alone keeps the filtered ones). */
    @Override
    public void onQueryCancelled() {
        refreshContacts(this);
    }

    final void onHide() {
        _getAttachedView().setSelection(0);
    }

    final void release() {
        ChatSessionManager.getInstance().getProfileOpener().unregister(profileListener);
        ChatSessionManager.getInstance().getMessageOpener().unregister(messageListener);
        ChatSessionManager.getInstance().getCallHandler().unregister(callListener);
        ChatSessionManager.getInstance().getActionHandler().unregister(rowActionListener);
        ChatSessionManager.getInstance().getContactEntrySignal().unregister(entryListener);
        ChatSessionManager.getInstance().getLoader().unregister(recommendListener);
        EventBus2.unregister("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("buddy_delete_result", deleteListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("remote_invitation_received", requestListener, EventBusType.NETWORK_BUS);
        if (timeoutTask != null) {
            MainLoop.getInstance().removeCallback(timeoutTask);
        }
        EventBus2.getInstance().unregister("buddy_online_list", buddyInfoListener);
        EventBus2.getInstance().unregister("buddy_signature_change", buddyInfoListener);
        onHostFree();
        contactAdapter = null;
    }

    /** Rebuilds the rows in the background; ContactTaskContinuation shows them. */
    static void refreshContacts(final ContactController controller) {
        final ContactListProvider provider = controller.listAdapter;
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                provider.rebuildList();
                return null;
            }
        }).continueWith(new ContactTaskContinuation(controller), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A tap on a buddy opens his row's menu (free call, message, profile), or closes it if open; a
     * tap on another row runs its action. A long press opens the row's popup.
     */
    @Override
    protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        ContactCell cell = listAdapter.getCellAt(position);
        if (cell instanceof BuddyCell && ((BTContactBaseItemUIView) view).getMenuHost().getVisibility() == View.VISIBLE) {
            cell.hideMenu(view);
        } else if (cell instanceof BuddyCell) {
            cell.showMenu(view, view.getContext());
        } else if (cell != null) {
            cell.onClick(view.getContext());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ContactCell cell = listAdapter.getCellAt(position);
        if (cell != null) {
            cell.bindView(view.getContext(), view);
        }
        return true;
    }

    final void refreshList() {
        refreshContacts(this);
    }

    /** A buddy's profile. */
    static void selectItem(ContactController controller, Integer userId) {
        BTUserInfoActivity.start(controller._getHostView().getActivity(), userId.intValue());
    }

    /** A chat with the buddy. */
    static void handleIntegerEvent(ContactController controller, Integer userId) {
        BTChatActivity.startBuddyChat(controller._getHostView().getActivity(), userId.intValue());
    }

    /** A group's chat (the group rows' menu). */
    static void handleLongEvent(ContactController controller, Long groupId) {
        BTChatActivity.openChat(controller._getHostView().getActivity(), groupId.longValue());
    }

    static void refreshLongEvent(ContactController controller, Long groupId) {
        refreshContacts(controller);
    }

    static void markRead(ContactController controller, int userId) {
        UnreadCountManager.getInstance().clearBuddy(userId);
    }

    /** An invitation to an offline buddy was sent a short while ago. */
    static void showCallUnavailable(ContactController controller) {
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_invite_sent));
    }

    /** An offline buddy gets an invitation to call. */
    static void startCallFor(ContactController controller, int userId) {
        VoiceCallManager.sendInvitationMessage(userId);
        showCallUnavailable(controller);
    }

    Context getContext() {
        return _getAttachedView().getContext();
    }
}
