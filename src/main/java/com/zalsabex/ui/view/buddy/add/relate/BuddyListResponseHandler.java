package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;

final class BuddyListResponseHandler extends MainThreadListener{
    final BTBuddyRelateView owner;

    BuddyListResponseHandler(BTBuddyRelateView owner){
        this.owner = owner;
    }

    public final void onEvent(Event2 arg){
        if (arg instanceof AckEvent){
            AckEvent event = (AckEvent)arg;

            // Only the newest batch counts, because loadBuddyList replaces listRequestId. Before
            // the first load it is null, and nothing matches.
            if (event.mRequestId.equals(this.owner.listRequestId))
                owner.updateFooter();
        }
    }
}
