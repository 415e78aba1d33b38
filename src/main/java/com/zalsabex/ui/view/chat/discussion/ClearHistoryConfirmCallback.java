/*
 * Confirm callback that, unless the dialog was cancelled, deletes all entries in the discussion's
 * cache, shows a toast and fires the chat-cleared event with the discussion id.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ClearHistoryConfirmCallback
        implements ConfirmBoxCallback
{
    final ClearHistoryClick clickListener;

    ClearHistoryConfirmCallback(ClearHistoryClick listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        // A cancelled dialog changes nothing.
        if (!cancelled) {
            AvatarUrls.getInstance().getDiscussionCache(clickListener.configView.discussionId).deleteAll();
            ToastManager.showToastResource(R.string.hud_cleared_chat_history);
            // Listeners receive the id boxed as a Long.
            ChatSessionManager.getInstance().getChatClearedChannel().fire(Long.valueOf(clickListener.configView.discussionId));
        }
    }
}
