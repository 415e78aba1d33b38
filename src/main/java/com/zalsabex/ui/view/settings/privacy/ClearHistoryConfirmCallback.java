/*
 * Wipes local chat data after the confirmation box is answered: chats, saved discussion message
 * ids, club chat history, avatar URL caches and unread chat sessions. It then shows a success
 * toast.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.zalsabex.club.manager.BTClubChatManager;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.session.ChatManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;

final class ClearHistoryConfirmCallback implements ConfirmBoxCallback {
    ClearHistoryConfirmCallback(ClearHistoryClickListener clearhistoryclicklistener) {
        clickListener = clearhistoryclicklistener;
    }

    public final void onBBPopupConfirmBoxButtonClicked(boolean flag) {
        // The clean-up runs only when the box reports false; a true answer does nothing.
        if (!flag) {
            ChatManager.getInstance().clearAll();
            DiscussionManager.getInstance();
            DiscussionManager.clearSavedMessageIds();
            BTClubChatManager.getInstance().clearAllHistory();
            AvatarUrls.getInstance().clearAllCaches();
            UnreadCountManager.getInstance().clearChatSessions();
            ToastManager.showToast(ResourceUtils.getString(R.string.toast_clean_up_success));
        }
    }

    private final ClearHistoryClickListener clickListener;
}
