package com.veltenex.util;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.ContentRootView;

/**
 * Posted when an account binding starts; if no answer cancelled it in time, the wait display goes
 * and the network error is shown.
 */
public final class BindTimeoutTask implements Runnable {
    private final ContentRootView view;

    public BindTimeoutTask(ContentRootView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view._hideOp();
        ToastManager.showToastResource(R.string.hud_error_network);
    }
}
