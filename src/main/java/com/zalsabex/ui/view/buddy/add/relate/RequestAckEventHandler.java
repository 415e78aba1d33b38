/*
 * When an event carries an Integer, adds it to the owner's requested user ids; the list is
 * reloaded for every event either way.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class RequestAckEventHandler extends MainThreadListener {
    final BTBuddyRelateView owner;

    RequestAckEventHandler(BTBuddyRelateView owner){
        this.owner = owner;
    }

    public final void onEvent(Event2 event2){
        if (event2.data instanceof java.lang.Integer)
            owner.requestedUserIds.add((java.lang.Integer)event2.data);

        owner.listManager.reload();
    }
}
