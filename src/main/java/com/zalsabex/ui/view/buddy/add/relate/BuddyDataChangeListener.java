/*
 * Reloads the owner's request list whenever this handler fires, but skips the reload while the
 * owner has no list manager yet.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.ActionHandler;

final class BuddyDataChangeListener implements ActionHandler{
    final BTBuddyRelateView owner;

    BuddyDataChangeListener(BTBuddyRelateView owner){this.owner = owner;}

    public final void fire(Object userInfod){
        if (this.owner.listManager != null)
            owner.listManager.reload();
    }
}
