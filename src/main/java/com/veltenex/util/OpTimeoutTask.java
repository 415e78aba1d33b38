package com.veltenex.util;

import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.ContentRootView;

/**
 * Posted with a delay when a screen starts waiting for a reply: if it runs, the reply is late, so
 * the wait display goes and the message is shown.
 */
public final class OpTimeoutTask extends LoopTask {
    private final int messageId;

    private final ContentRootView view;

    public OpTimeoutTask(int messageId, ContentRootView view) {
        this.messageId = messageId;
        this.view = view;
    }

    @Override
    public void run() {
        view._hideOp();
        ToastManager.showToastResource(messageId);
        if (callback != null) {
            callback.onCallback();
        }
    }
}
