/*
 * Listens for acknowledgements on the user info list topic. When one succeeds for the popup's
 * latest user info request, it reloads the members without sending new requests.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.bus.network.AckEvent;

final class UserInfoListEventHandler extends AnyThreadListener {
    final OnlineMembersPopup owner;

    UserInfoListEventHandler(OnlineMembersPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event2 baseEvent) {
        if ((baseEvent instanceof AckEvent)) {
            AckEvent event = (AckEvent) baseEvent;
            // Reloading with false does not request user infos again, so this ack cannot lead to
            // another round of requests and acks.
            if (event.isSuccess() && (event.mRequestId != null) && event.mRequestId.equals(owner.userInfoRequest)) {
                // For instantly updating the UI
                owner.loadMembers(false);
            }
        }
    }
}
