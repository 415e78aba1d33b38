/*
 * Takes the Boolean carried by an event, records it on the owner as the notification setting and
 * passes it to ProtocolRequests.changePluginNotification under a new request id, after updating
 * the owner's display.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.ProtocolRequests;

final class InvitationReceivedHandler extends MainThreadListener{
    final BTBuddyRelateView owner;

    InvitationReceivedHandler(BTBuddyRelateView owner){this.owner = owner;}

    public final void onEvent(Event2 event){
        // Null events are ignored, so nothing is sent.
        if (event != null){
            owner._displayOp("", false);
            owner.notificationEnabled = (Boolean)event.data;
            // Each change gets its own id, kept on the owner.
            owner.notificationRequestId = new RequestId();
            ProtocolRequests.getInstance();
            ProtocolRequests.changePluginNotification(owner.notificationRequestId, "nf", owner.notificationEnabled);
        }
    }
}
