/*
 * Fetches the look-around view's invalid user id list on whatever thread runs it, then posts an
 * InvalidUserIdsCallbackRunnable to the main loop, so the callback gets the list there.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.List;

import com.veltenex.loop.MainLoop;

final class InvalidUserIdsRunnable implements Runnable
{
    final BTLookAroundView view;
    final BuddyListCallbackInterface callback;

    InvalidUserIdsRunnable(final BTLookAroundView view, final BuddyListCallbackInterface callback)
    {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        final List invalidUserIdList = this.view.getInvalidUserIdList();
        MainLoop.getInstance().post(new InvalidUserIdsCallbackRunnable(this, invalidUserIdList));
    }
}
