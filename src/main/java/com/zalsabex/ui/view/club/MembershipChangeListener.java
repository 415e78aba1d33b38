package com.zalsabex.ui.view.club;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class MembershipChangeListener extends MainThreadListener {
    final BTClubChatView chatView;

    MembershipChangeListener(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onEvent(Event2 event) {
        // Rebuilds the action-bar items for the new membership state.
        chatView.stopVoiceRecording();
        chatView.hideKeyboard();
        chatView.refreshContentView();
        // Posted after refreshContentView's task on the same queue, so it runs after the menu setup.
        chatView.post(new ShowCheckInButtonTask(this));
    }
}
