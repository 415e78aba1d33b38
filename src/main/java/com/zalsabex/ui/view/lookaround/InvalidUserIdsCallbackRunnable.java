/*
 * Hands a list of user ids to the owning InvalidUserIdsRunnable's callback; that runnable posts it
 * to the main loop.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.List;

final class InvalidUserIdsCallbackRunnable implements Runnable
{
    final InvalidUserIdsRunnable parent;
    final List userIds;

    InvalidUserIdsCallbackRunnable(final InvalidUserIdsRunnable parent, final List userIds)
    {
        this.parent = parent;
        this.userIds = userIds;
    }

    @Override
    public final void run()
    {
        this.parent.callback.onResult(this.userIds);
    }
}
