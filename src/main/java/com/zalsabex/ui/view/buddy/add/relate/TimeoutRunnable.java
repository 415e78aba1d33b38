package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

final class TimeoutRunnable implements Runnable
{
    final BTBuddyRelateView owner;

    TimeoutRunnable(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    /**
     * Runs only when nothing cancelled it within 10 s. It only reports the error and hides the
     * progress display.
     */
    public final void run()
    {
        ToastManager.showToastResource(R.string.hud_error_network);
        this.owner._hideOp();
    }
}
