/*
 * Undoes a failed notification option change: calls _hideOp, restores the previous option locally,
 * and redraws the spinner along with a network toast.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

final class NetworkCheckRunnable
        implements Runnable
{
    final BTDiscussionConfigView configView;

    NetworkCheckRunnable(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void run() {
        configView._hideOp();
        configView.discussion.setMyOptionLocal(configView.previousOption);
        if (configView.notificationSpinner != null) {
            // The listener is detached while the spinner is refreshed, so the reset does not fire
            // another change, and reattached afterwards.
            configView.notificationSpinner.setOnItemSelectedListener(null);
            configView.refreshNotificationSpinner();
            ToastManager.showToastResource(R.string.text_please_check_network_connection);
            configView.notificationSpinner.setOnItemSelectedListener(configView.notificationSelectListener);
        }
    }
}
