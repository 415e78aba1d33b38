package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

/**
 * Entry cell added only when service buddies exist. It overrides no badge count, so it keeps
 * whatever IconBadgeCellHost supplies.
 */
final class PublicAccountsCell extends IconBadgeCellHost {
    final ContactListProvider provider;


    PublicAccountsCell(ContactListProvider contactListProvider) {
        this.provider = contactListProvider;
    }

    @Override
    public final void onClick(Context context) {
        // Value 1 is this cell's own; the other entry cells use 2 through 5.
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(1));
    }

    @Override
    public final String getTitle() {
        return ResourceUtils.getString(R.string.label_public_accounts);
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_public_account;
    }
}
