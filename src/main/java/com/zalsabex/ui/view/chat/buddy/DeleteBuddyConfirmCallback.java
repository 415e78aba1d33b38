package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;

/**
 * Confirmed: asks the server to delete the buddy (cmd 103) and waits for the buddy list to change;
 * the view's handler ends the wait after timeoutMillis.
 */
final class DeleteBuddyConfirmCallback implements ConfirmBoxCallback {
    final BTBuddyChatConfigView view;

    DeleteBuddyConfirmCallback(BTBuddyChatConfigView view) {
        this.view = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            view._displayOp(ResourceUtils.getString(R.string.loading), false);
            if (ProtocolRequests.deleteBuddy(view.userId)) {
                MainLoop.getInstance().postDelayed(view.handler, view.timeoutMillis);
            } else {
                view.handler.run();
            }
        }
    }
}
