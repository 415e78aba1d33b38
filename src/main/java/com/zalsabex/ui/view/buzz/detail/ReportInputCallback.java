package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.EditCallback;

/**
 * Reports the post (command 147) once the user has written why, with the reason he picked, and its
 * author, with no transcript of the user's chat.
 */
final class ReportInputCallback implements EditCallback {
    final BTBuzzDetailView view;
    final int reason;
    final String label;

    ReportInputCallback(BTBuzzDetailView view, int reason, String label) {
        this.view = view;
        this.reason = reason;
        this.label = label;
    }

    @Override
    public final void onFinish(String text) {
        EventBus2.getInstance().fire("REPORT_BUZZ", null);
        ProtocolRequests.reportBuzz(view.itemInfo.getUserId(), reason, "User input reasons:" + text + "\n" + label, new RequestId(),
                view.itemInfo.getItemId(), (int) view.itemInfo.getClubId());
        // the report of the user carries no transcript of the user's chat
        ProtocolRequests.reportChatHistory(view.itemInfo.getUserId(), reason, null, null,
                new RequestId());
    }

    @Override
    public final void onCancel() {
    }
}
