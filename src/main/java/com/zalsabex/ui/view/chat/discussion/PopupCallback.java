/*
 * Tells the host when the popup window is dismissed, and skips the call if the weakly held host is
 * gone.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.base.DismissCallback;

final class PopupCallback implements DismissCallback {
    final OnlineMembersPopup owner;

    PopupCallback(OnlineMembersPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        OnlineMembersHost host = owner.hostRef.get();
        if (host != null) host.onPopupDismissed();
    }
}
