package com.zalsabex.ui.view.settings.account;

import com.veltenex.loop.MainLoop;

/**
 * The session holds the linked account again: hides the progress, shows the connected state and
 * cancels the network-error timeout.
 */
final class BindSuccessRunnable implements Runnable {
    final BindStartTask owner;

    BindSuccessRunnable(BindStartTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity._hideOp();
        if (owner.activity.view != null) {
            owner.activity.view.showConnected();
        }
        MainLoop.getInstance().cancel(owner.activity.timeoutRunnable);
    }
}
