package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;

final class DeleteMenuItemListener implements MenuItemSelectionListener
{
    final BTBuddyRelateView owner;
    final int menuPosition;

    DeleteMenuItemListener(BTBuddyRelateView owner, int menuPosition)
    {
        this.owner = owner;
        this.menuPosition = menuPosition;
    }

    public final void onMenuItemClick(Object object)
    {
        // Only id 1, added by ItemLongClickListener, deletes. Other ids are just logged.
        switch ((Integer) object)
        {
            default:
                Logger.log("Invalid option");
                break;
            case 1:
                // menuPosition is resolved against items as they are now, not as they were at the
                // long press.
                int userId = owner.listManager.getUserIdAt(menuPosition);
                UserDatabaseManager.getInstance().sessionManager.resetByUserId(userId);
                UnreadCountManager.getInstance().clearSession("buddy_req" + userId);
                owner.listManager.reload();
        }
    }
}
