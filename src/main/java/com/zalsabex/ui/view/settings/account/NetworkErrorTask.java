/*
 * Timeout task posted by BindStartTask. When it runs, it hides the activity's progress overlay and
 * shows a network error toast.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class NetworkErrorTask extends CancelableRunnable
{
    final BTLinkFacebookActivity activity;

    NetworkErrorTask(BTLinkFacebookActivity activity)
    {
        this.activity = activity;
    }

    protected final void start()
    {
        activity._hideOp();
        ToastManager.showToastResource(R.string.hud_error_network);
    }
}
