package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.PublicAccountCellHost;
import com.zalsabex.ui.view.contact.model.UserItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The public accounts, one row each; a tap answers the selection, or opens the row's menu.
 */
final class PublicAccountListController extends ListViewController {

    final PublicAccountListView view;

    PublicAccountListController(PublicAccountListView view) {
        this.view = view;
        m_section = new PublicAccountSection();
        m_adapter = new PublicAccountAdapter(this);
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
