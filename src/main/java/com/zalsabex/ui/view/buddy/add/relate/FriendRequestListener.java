package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceUtils;

final class FriendRequestListener implements ActionHandler
{
    final BTBuddyRelateView owner;

    FriendRequestListener(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    public final void fire(Object object)
    {
        owner.timeoutTask = new TimeoutRunnable(owner);
        // object must be an Integer user id. UserNotFoundListener reads it later.
        owner.pendingUserId = (Integer) object;

        // After 10 s (10000 ms) a network error is shown unless UserNotFoundListener or
        // BuddyRejectHandler removes the task first.
        MainLoop.getInstance().postDelayed(owner.timeoutTask, 10000);
        owner._displayOp(ResourceUtils.getString(R.string.bt_accept_friend_request_dialog), false);
    }
}
