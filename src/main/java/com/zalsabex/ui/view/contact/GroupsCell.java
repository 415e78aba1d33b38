package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

/**
 * Entry cell for groups. Its count comes from rebuildList and is always at least 1, since the cell
 * is only created for a positive count.
 */
final class GroupsCell extends IconBadgeCellHost {
    final ContactListProvider provider;
    final int groupCount;


    GroupsCell(ContactListProvider contactListProvider, int i) {
        this.provider = contactListProvider;
        this.groupCount = i;
    }

    @Override
    public final void onClick(Context context) {
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(5));
    }

    @Override
    public final String getTitle() {
        // The count is fixed at construction. With 4 groups, the title ends in " (4)" until the
        // next rebuild.
        return ResourceUtils.getString(R.string.label_groups) + " (" + this.groupCount + ")";
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_contacts_groups;
    }
}
