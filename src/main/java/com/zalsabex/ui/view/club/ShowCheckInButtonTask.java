/*
 * Makes the floating button and the check-in menu visible again through the membership change
 * listener's chat view. Both must already exist when it runs.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

final class ShowCheckInButtonTask implements Runnable {
    final MembershipChangeListener parent;

    ShowCheckInButtonTask(MembershipChangeListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        parent.chatView.floatingButton.setVisibility(View.VISIBLE);
        parent.chatView.checkInMenu.setVisibility(View.VISIBLE);
    }
}
