/*
 * Runnable that clears any leftover animation on a menu host view; PublicAccountCellHost and
 * RecentChatCellHost post it 400 ms after hiding their inline menu.
 */
package com.zalsabex.ui.view.contact.cell;

import android.widget.RelativeLayout;

final class ClearMenuAnimationTask implements Runnable {

    final ContactCell host;

    final RelativeLayout menuHost;

    ClearMenuAnimationTask(ContactCell host, RelativeLayout menuHost) {
        super();
        this.host = host;
        this.menuHost = menuHost;
    }

    @Override
    public final void run() {
        menuHost.clearAnimation();
    }
}
