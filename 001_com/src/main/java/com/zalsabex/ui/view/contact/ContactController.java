package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.SectionAdapter;

import java.util.concurrent.Callable;

import bolts.Task;

/**
 * Drives the contacts tab's list. The rows (ContactListProvider) are rebuilt off the main thread
 * whenever the buddies change, then shown; taps on a buddy open his profile or chat.
 */
public final class ContactController extends ListViewController {

    final ContactListProvider listAdapter = new ContactListProvider();
    SectionAdapter<ContactCell> contactAdapter;
    int firstVisiblePosition;
    int itemCount;
    int firstChildTop;

    private final ActionHandler profileListener = new ContactSelectionListener(this);
    private final ActionHandler messageListener = new ContactIntegerEventListener(this);
    private final MainThreadListener buddyListListener = new ContactUpdateListener(this);
    private final MainThreadListener buddyInfoListener = new ContactRefreshListener(this);

    public ContactController() {
        m_section = listAdapter;
        m_adapter = contactAdapter = new ContactSectionAdapter(this);
    }

    @Override
    public void onHostInit() {
        super.onHostInit();
        ChatSessionManager.getInstance().getProfileOpener().register(profileListener);
        ChatSessionManager.getInstance().getMessageOpener().register(messageListener);
        EventBus2.register("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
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

    final void onHide() {
        ((android.widget.ListView) _getAttachedView()).setSelection(0);
    }

    final void release() {
        ChatSessionManager.getInstance().getProfileOpener().unregister(profileListener);
        ChatSessionManager.getInstance().getMessageOpener().unregister(messageListener);
        EventBus2.unregister("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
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

    /** A buddy's profile. */
    static void selectItem(ContactController controller, Integer userId) {
        BTUserInfoActivity.start(controller._getHostView().getActivity(), userId.intValue());
    }

    /** A chat with the buddy. */
    static void handleIntegerEvent(ContactController controller, Integer userId) {
        BTChatActivity.startBuddyChat(controller._getHostView().getActivity(), userId.intValue());
    }

    Context getContext() {
        return _getAttachedView().getContext();
    }
}
