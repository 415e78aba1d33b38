package com.zalsabex.ui.view.buzz;

/**
 * Ends the wait for a report's answer when none came in time.
 */
final class HideOpTask implements Runnable {
    final BTBuzzView owner;

    private HideOpTask(BTBuzzView owner) {
        this.owner = owner;
    }

    HideOpTask(BTBuzzView owner, byte unused) {
        this(owner);
    }

    @Override
    public final void run() {
        owner._hideOp();
    }
}
