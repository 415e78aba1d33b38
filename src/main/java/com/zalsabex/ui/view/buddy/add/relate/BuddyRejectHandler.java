package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.core.BuddyChangeEvent;

final class BuddyRejectHandler extends MainThreadListener{
    final BTBuddyRelateView owner;

    BuddyRejectHandler(BTBuddyRelateView owner){
        this.owner = owner;
    }

    public final void onEvent(Event2 event){
        if (event != null){
            // data must be a BuddyChangeEvent. Other change types are ignored.
            BuddyChangeEvent eventData = (BuddyChangeEvent)event.data;
            if (eventData.changeType == BuddyChangeEvent.CHANGE_ADDED){
                if (this.owner.listManager != null) {
                    this.owner.listManager.reload();
                    // A buddy was added, so the pending accept is done. This cancels its timeout
                    // and hides the progress display.
                    MainLoop.getInstance().removeCallback(this.owner.timeoutTask);
                    this.owner._hideOp();
                }
            }

        }
    }
}
