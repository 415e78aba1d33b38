/*
 * Forwards clicks on the popup title to the host's onTitleClicked, and does nothing once the
 * weakly held host has been collected.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class OnlineMembersTitleClickListener implements View.OnClickListener {
    final OnlineMembersPopup popup;

    OnlineMembersTitleClickListener(OnlineMembersPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View view) {
        final OnlineMembersHost host = popup.hostRef.get();
        if (host != null) {
            host.onTitleClicked();
        }
    }
}
