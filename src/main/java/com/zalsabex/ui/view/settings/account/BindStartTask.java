/*
 * Task that unbindFacebook hands to openSessionAndRun. It shows the progress overlay, arms the
 * network-error timeout, then calls loginWithCallbacks with a success runnable and
 * ConflictRunnable.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.CancelableRunnable;

final class BindStartTask extends CancelableRunnable
{
    final BTLinkFacebookActivity activity;

    BindStartTask(BTLinkFacebookActivity activity)
    {
        this.activity = activity;
    }

    protected final void start()
    {
        activity.showProgress("");
        activity.timeoutRunnable.enableRunnable();
        // If nothing cancels it within 10000 ms, NetworkErrorTask hides the overlay and shows a
        // network error.
        MainLoop.getInstance().postDelayed(activity.timeoutRunnable, 10000);

        FacebookManager.getInstance();
        FacebookManager.loginWithCallbacks(new BindSuccessRunnable(this), new ConflictRunnable(this));
    }
}
