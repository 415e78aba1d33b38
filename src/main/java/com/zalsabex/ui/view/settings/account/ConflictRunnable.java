/*
 * Second callback passed to loginWithCallbacks by BindStartTask. It shows the conflict toast,
 * hides the overlay, logs out of Facebook, redraws the view with showConnected and cancels the
 * activity's network-error timeout.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;

final class ConflictRunnable implements Runnable
{
    final BindStartTask owner;

    ConflictRunnable(BindStartTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        ToastManager.showToastResource(R.string.facebook_account_conflicts);
        owner.activity._hideOp();
        FacebookManager.getInstance().logout();
        // The activity's view is null after onDestroy, so the redraw is skipped then.
        if (owner.activity.view != null)
        {
            owner.activity.view.showConnected();
        }
        MainLoop.getInstance().cancel(this.owner.activity.timeoutRunnable);
    }
}
