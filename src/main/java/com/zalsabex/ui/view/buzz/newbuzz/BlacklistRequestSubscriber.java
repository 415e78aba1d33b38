/*
 * Starts a blacklist permission check on the main thread. An Integer event payload becomes the
 * owner's selected position and is paired with a fresh request id, which BlacklistResultHandler
 * later matches against the acknowledgement.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.p.buddy.BuddyCache;

final class BlacklistRequestSubscriber extends MainThreadListener {
    final CommentInputController owner;

    BlacklistRequestSubscriber(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    public final void onEvent(Event2 event) {
        if (event.data instanceof Integer) {
            // A new request id per event lets the result handler ignore acknowledgements that
            // belong to earlier requests.
            this.owner.userId = new com.veltenex.model.RequestId();
            this.owner.selectedPosition = ((Integer) event.data).intValue();
            BuddyCache.getInstance().checkAddPermission(this.owner.selectedPosition, this.owner.userId);
        }
    }
}
