/*
 * Reloads the owner's list on every event it receives, without first checking that the owner's
 * list manager has been set.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class BuddyRefreshEvent extends MainThreadListener
{
    final BTBuddyRelateView owner;

    BuddyRefreshEvent(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    public final void onEvent(Event2 event)
    {
        this.owner.listManager.reload();
    }
}
