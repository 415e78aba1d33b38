package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.ui.control.ActionBarListener;

final class DeleteConfirmListener implements ActionBarListener
{
    final BTBuddyRelateView owner;

    DeleteConfirmListener(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    public final void onSelected(boolean cancelled)
    {
        if (!cancelled)
        {
            // deleteUserId was set by BuddyRequestReceivedHandler before the popup was shown.
            UserDatabaseManager.getInstance().sessionManager.resetByUserId(this.owner.deleteUserId);
            this.owner.listManager.reload();
        }
    }
}
