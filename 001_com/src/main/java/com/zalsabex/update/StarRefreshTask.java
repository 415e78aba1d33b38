package com.zalsabex.update;

import com.veltenex.session.buddy.BuddyListManager;

final class StarRefreshTask implements Runnable
{
    final StarCallback callback;

    StarRefreshTask(StarCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Dispatches a buddy list change with null data.
        BuddyListManager.getInstance().getListChangedSignal().dispatch(null);
    }
}
