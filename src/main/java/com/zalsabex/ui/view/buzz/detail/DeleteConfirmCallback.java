package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Deletes the user's post once he confirms, here and on the server, and closes the screen.
 */
final class DeleteConfirmCallback implements ConfirmBoxCallback {
    final BTBuzzDetailView view;

    DeleteConfirmCallback(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            RequestId requestId = new RequestId();
            DailyLifeManager.getInstance().deleteItem(requestId.getValue(), view.itemInfo.getItemId());
            ItemSendDispatcher.getInstance().sendDelete(requestId, view.itemInfo.getItemId());
            view.finishActivity();
        }
    }
}
