package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

/** The delete-buddy request had no answer in time: the wait ends with a network error. */
final class ConfigEventHandler implements Runnable {
    final BTBuddyChatConfigView view;

    ConfigEventHandler(BTBuddyChatConfigView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view._hideOp();
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
    }
}
