package com.zalsabex.ui.view.buzz;

/**
 * Ends the wait for a report's answer when none came in time.
 */
final class HideOpTask implements Runnable {
    final BTBuzzView owner;

    HideOpTask(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner._hideOp();
    }
}
