/*
 * Handles the check-in button. If already checked in, it opens the club's check-in list; otherwise
 * it opens the check-in menu. In both cases it hides the keyboard if it is shown and closes the
 * message panels.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.ui.profile.member.BTClubCheckInListActivity;
import com.veltenex.ui.control.KeyboardUtil;

final class CheckInButtonClickListener implements View.OnClickListener {
    final BTClubChatView chatView;

    CheckInButtonClickListener(BTClubChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View view) {
        // checkInMenu is non-null here because CheckInMenuSetupTask installs this listener on the
        // menu it has just created.
        if (chatView.checkInMenu.isCheckedIn()) {
            BTClubCheckInListActivity.navigate(chatView.getContext(),(int)chatView.session.getId());
        } else {
            chatView.checkInMenu.showMenu();
        }
        if (KeyboardUtil.isKeyboardShown()) {
            KeyboardUtil.hideKeyboard(view);
        }
        chatView.messagePresenter.hidePanels();
    }
}
