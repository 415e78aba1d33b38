/*
 * On the check-in event, reloads the check-in menu for the current session with the flag set to
 * true. Does nothing if the menu has not been built yet.
 */
package com.zalsabex.ui.view.club;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class CheckedInStatusListener extends MainThreadListener {
    final BTClubChatView chatView;

    CheckedInStatusListener(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onEvent(Event2 event) {
        if(chatView.checkInMenu != null){
            chatView.checkInMenu.setData((int)chatView.session.getId(),true);
        }
    }
}
