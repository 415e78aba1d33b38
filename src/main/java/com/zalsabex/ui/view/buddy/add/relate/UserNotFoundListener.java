package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.prefs.ToastManager;

final class UserNotFoundListener implements ActionHandler
{
    final BTBuddyRelateView owner;

    UserNotFoundListener(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    public final void fire(Object object)
    {
        // The timeout is cancelled first so the network-error toast does not also appear.
        MainLoop.getInstance().removeCallback(this.owner.timeoutTask);
        this.owner._hideOp();
        ToastManager.showToastResource(R.string.text_ack_user_not_found);
        // Removes the user who could not be found from the extra buddies.
        UserDatabaseManager.getInstance().sessionManager.resetByUserId(owner.pendingUserId);
        this.owner.listManager.reload();
    }
}
