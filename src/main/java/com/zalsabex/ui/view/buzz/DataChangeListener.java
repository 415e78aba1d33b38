package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;

/**
 * The server refused a request while a report was waiting for its answer: the wait ends with an
 * error.
 */
final class DataChangeListener implements ActionHandler {
    final BTBuzzView owner;

    DataChangeListener(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object data) {
        ToastManager.showToastResource(R.string.hud_error_network);
        ChatSessionManager.getInstance().getReportEvent().unregister(owner.reportListener);
        ChatSessionManager.getInstance().getDataChangeEvent().unregister(owner.dataChangeListener);
        owner.subscribed = false;
        MainLoop.getInstance().removeCallback(owner.hideOpTask);
        owner._hideOp();
    }
}
