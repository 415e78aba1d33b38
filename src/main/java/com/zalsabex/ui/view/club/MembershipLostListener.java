/*
 * When club membership is lost, hides the floating button and the check-in menu and clears the
 * action bar's right items. Both overlays must already have been built by CheckInMenuSetupTask.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class MembershipLostListener extends MainThreadListener {
    final BTClubChatView chatView;

    MembershipLostListener(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onEvent(Event2 event) {
        chatView.floatingButton.setVisibility(View.GONE);
        chatView.checkInMenu.setVisibility(View.GONE);
        chatView.m_actionBar.clearRightItems();
    }
}
