/*
 * After a failed rename, calls _hideOp, writes pendingName into the group name view and shows a
 * network toast.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ViewUtils;

final class ResetGroupNameRunnable
        implements Runnable
{
    final BTDiscussionConfigView configView;

    ResetGroupNameRunnable(BTDiscussionConfigView view)
    {
        this.configView = view;
    }

    @Override
    public final void run() {
        configView._hideOp();
        ViewUtils.setText(configView, R.id.group_name, configView.pendingName);
        ToastManager.showToastResource(R.string.hud_error_network);
        // Cleared only after being written back to the view.
        configView.pendingName = "";
    }
}
