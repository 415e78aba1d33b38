package com.veltenex.ui.base;

import com.veltenex.session.ChatHeadNotifier;
import com.veltenex.session.FileCacheManager;

/**
 * Makes sure that the ChatHead is dismissed for activity
 */
final class ActivityCheckRunnable implements Runnable {
    /**
     * Posted to hide the chat head for this activity.
     */
    final BBBaseActivity activity;
    
    
    ActivityCheckRunnable(BBBaseActivity baseActivity) {
        this.activity = baseActivity;
    }
    /**
     * Run the action to determine the current activity shall dismiss the chat head
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Does nothing while the cache manager is busy or the chat head is disabled.
        if (!FileCacheManager.getInstance().isBusy()) {
            if (ChatHeadNotifier.isChatHeadEnabled()) {
                ChatHeadNotifier.hideChatHead();
            }
        }
    }  
}
