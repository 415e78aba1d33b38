/*
 * Receives the game-list size; only a successful response with a positive count sets star_enabled
 * and posts StarRefreshTask to the main loop so the chat lists are signalled.
 */
package com.zalsabex.update;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.loop.MainLoop;

final class StarCallback implements DataCallback<Integer>
{
    final AppUpdateManager manager;
    StarCallback(AppUpdateManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onFinish(Integer data, ResponseCode responseCode)
    {
        if (responseCode == ResponseCode.SUCCESS && data != null && data > 0)
        {
            manager._setBoolean("star_enabled", true);
            MainLoop.getInstance().post(new StarRefreshTask(this));
        }
    }
}
