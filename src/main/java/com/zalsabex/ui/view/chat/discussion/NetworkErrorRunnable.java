/*
 * Shows a network error toast and calls _hideOp, then passes null to resetSaveTimeoutTask and
 * false to resetMutePending.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class NetworkErrorRunnable
        implements Runnable
{
    final BTDiscussionConfigView configView;

    NetworkErrorRunnable(BTDiscussionConfigView view)
    {
        this.configView = view;
    }

    @Override
    public final void run() {
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        configView._hideOp();
        BTDiscussionConfigView.resetSaveTimeoutTask(configView, null);
        BTDiscussionConfigView.resetMutePending(configView, false);
    }
}
