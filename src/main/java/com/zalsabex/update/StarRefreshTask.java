/*
 * Runs on the main loop and fires the chat session list-changed signal with a null payload.
 */
package com.zalsabex.update;

import com.veltenex.session.chat.ChatSessionManager;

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
        ChatSessionManager.getInstance().getListChangedSignal().fire(null);
    }
}
