package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.p.buddy.BuddyCache;

/**
 * The buddy list changed: the chat screen rebuilds its menu (only buddies have one); the chat
 * settings close once the user is no longer a buddy, ending a delete-buddy wait.
 */
final class BuddyListChangeListener extends MainThreadListener {
    final BTBuddyChatView chatView;
    final BTBuddyChatConfigView configView;

    BuddyListChangeListener(BTBuddyChatView view) {
        chatView = view;
        configView = null;
    }

    BuddyListChangeListener(BTBuddyChatConfigView view) {
        chatView = null;
        configView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (chatView != null) {
            chatView.createChatMenu();
        } else if (!BuddyCache.getInstance().isBuddy(configView.userId)) {
            MainLoop.getInstance().removeCallback(configView.handler);
            configView._hideOp();
            configView.finishActivity();
        }
    }
}
