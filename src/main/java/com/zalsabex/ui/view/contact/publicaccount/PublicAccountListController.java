package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.PublicAccountCellHost;
import com.zalsabex.ui.view.contact.model.UserItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The public accounts, one row each; a tap answers the selection, or opens the row's menu; a long
 * press offers to unfollow the account (133), whose row goes once the server has dropped it (134).
 */
final class PublicAccountListController extends ListViewController {

    final PublicAccountListView view;

    /** A row's menu: 1 a chat with the account, 2 its profile. */
    private final ActionHandler chatListener = new ActionHandler() {
        @Override
        public void fire(Object userId) {
            BTChatActivity.start(view.getContext(), (Integer) userId);
        }
    };
    private final ActionHandler profileListener = new ActionHandler() {
        @Override
        public void fire(Object userId) {
            BTUserInfoActivity.start(view.getContext(), (Integer) userId);
        }
    };

    /** The account of the row last long-pressed. */
    int pressedUserId;
    private final MenuItemSelectionListener unfollowListener = new MenuItemSelectionListener() {
        @Override
        public void onMenuItemClick(Object item) {
            ProtocolRequests.sendRemoveRequest(pressedUserId, new RequestId());
        }
    };
    private final MainThreadListener removedListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            bindData();
        }
    };

    PublicAccountListController(PublicAccountListView view) {
        this.view = view;
        m_section = new PublicAccountSection();
        m_adapter = new PublicAccountAdapter(this);
    }

    @Override
    public void onHostInit() {
        super.onHostInit();
        ChatSessionManager.getInstance().openChatEvent().register(chatListener);
        ChatSessionManager.getInstance().openProfileEvent().register(profileListener);
        EventBus2.register("on_pa_removed", removedListener, EventBusType.DEFAULT);
    }

    @Override
    public void onHostFree() {
        ChatSessionManager.getInstance().openChatEvent().unregister(chatListener);
        ChatSessionManager.getInstance().openProfileEvent().unregister(profileListener);
        EventBus2.unregister("on_pa_removed", removedListener, EventBusType.DEFAULT);
        super.onHostFree();
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (!view.selecting) {
            pressedUserId = ((UserItem) ((ContactCell) m_section.getItem(position)).getData()).getUserInfo().getUserId();
            PopupMenu menu = new PopupMenu(view.getContext());
            menu.setCallback(unfollowListener);
            menu.addItemWithIcon(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(1));
            menu.buildFullscreenLayout();
            menu.showAt(itemView);
        }
        return true;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        ContactCell cell = (ContactCell) m_section.getItem(position);
        if (view.selecting) {
            Intent result = new Intent();
            result.putExtra(BTBuddySelectActivity.KEY_SELECTED_USER_ID, ((UserItem) cell.getData()).getUserInfo().getUserId());
            view.getActivity().setResult(Activity.RESULT_OK, result);
            view.finishActivity();
        } else {
            cell.showMenu(itemView, view.getContext());
        }
    }

    static final class PublicAccountSection extends ListSection<ContactCell> {
        @Override
        public final void reset() {
            super.reset();
            List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
            BuddyCache.getInstance().getServiceBuddies(services);
            BuddyCache.sortByAlphabet(services);
            for (BBBuddyIdInfo service : services) {
                PublicAccountCellHost cell = new PublicAccountCellHost();
                cell.setData(new UserItem(AvatarManager.getInstance().getUserInfo(service.getUserId())));
                m_hostList.add(cell);
            }
        }
    }

    static final class PublicAccountAdapter extends SectionAdapter<ContactCell> {
        final PublicAccountListController controller;

        PublicAccountAdapter(PublicAccountListController controller) {
            this.controller = controller;
        }

        @Override
        protected final Context _getContext() {
            return controller._getAttachedView().getContext();
        }

        @Override
        protected final Section<ContactCell> _getSection() {
            return controller.m_section;
        }
    }
}
