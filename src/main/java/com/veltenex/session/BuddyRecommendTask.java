/*
 * Runnable posted to the main loop by addBuddyRecommendations that fires ChatSessionManager's
 * loader with a null argument.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;

final class BuddyRecommendTask implements Runnable
{
    final BuddyManager manager;

    BuddyRecommendTask(BuddyManager buddyManager)
    {
        manager = buddyManager;
    }

    @Override
    public final void run()
    {
        ChatSessionManager.getInstance().getLoader().fire(null);
    }
}
