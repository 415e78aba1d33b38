/*
 * Opens the comment input popup for a new comment on an item rather than a reply. The payload
 * pairs an item id with a list position, the item is loaded from the store, and the hint is reset
 * to the plain send-comment text. Focusing the input is deferred to PopupShowRunnable.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.orm.main.UserDatabaseManager;

final class ReplyPopupOpener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    ReplyPopupOpener(CommentInputController controller) {
        this.owner = controller;
    }

    @Override
    public final void fire(Object object) {
        Pair<Long, Integer> pair = (Pair<Long, Integer>) object;
        long itemId = pair.first.longValue();
        this.owner.targetPosition = pair.second.intValue();
        this.owner.itemInfo = UserDatabaseManager.getConfigManager().getItem(Long.valueOf(itemId));
        // anchorIndex is set to 0 instead of a user id, so a reply target left by
        // CommentPopupOpener does not carry over.
        this.owner.anchorIndex = 0;
        this.owner.editText.setHint(com.veltenex.util.ResourceUtils.getString(R.string.hint_send_comment));
        this.owner.popupWindow.showAtLocation(this.owner.anchorView, Gravity.TOP | Gravity.LEFT, 0, 0);
        this.owner.popupWindow.getContentView().setVisibility(View.INVISIBLE);
        this.owner.anchorView.postDelayed(new PopupShowRunnable(this), 0);
    }
}
