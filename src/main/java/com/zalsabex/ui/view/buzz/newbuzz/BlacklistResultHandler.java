/*
 * Handles the acknowledgement for the request started by BlacklistRequestSubscriber. It acts only
 * when the acknowledgement carries the owner's current request id and a position is still
 * selected. On success that position is added to the buddy blacklist and a confirmation toast is
 * shown; on failure a network error toast is shown.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.R;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;

final class BlacklistResultHandler extends com.veltenex.event.MainThreadListener {
    final CommentInputController owner;

    BlacklistResultHandler(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null) {
            return;
        }
        com.veltenex.event.bus.network.AckEvent ackEvent = (com.veltenex.event.bus.network.AckEvent) event;
        // A selectedPosition of -1 means no request is outstanding. It is reset after a success,
        // so a repeated success acknowledgement is ignored.
        if (this.owner.selectedPosition == -1 || this.owner.userId == null || !this.owner.userId.equals(ackEvent.mRequestId)) {
            return;
        }
        if (ackEvent.isSuccess()) {
            BuddyCache.getInstance().addToBlacklist(this.owner.selectedPosition);
            ToastManager.showToastResource(R.string.hud_blacklist_updated);
            this.owner.selectedPosition = -1;
            return;
        }
        // On failure selectedPosition stays set, so a later acknowledgement with the same id can
        // still apply.
        ToastManager.showToastResource(R.string.hud_error_network);
    }
}
