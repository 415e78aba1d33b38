/*
 * Reacts to a comment event by refreshing the commented item in the presenter's data adapter and
 * then passing its id to NearbyBuzzPresenter.removeItem.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

final class CommentItemHandler extends com.veltenex.event.MainThreadListener {
    final NearbyBuzzPresenter owner;

    CommentItemHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null || event.data == null) {
            return;
        }
        // The payload is cast to BBDailyCommentInfo. A comment with no attached item is ignored
        // because there is no item id to update.
        BBDailyCommentInfo commentInfo = (BBDailyCommentInfo) event.data;
        BBDailyLifeItemInfo itemInfo = commentInfo.getItemInfo();
        if (itemInfo == null) {
            return;
        }
        long itemId = itemInfo.getItemId();
        this.owner.dataAdapter.updateItem(itemId);
        NearbyBuzzPresenter.removeItem(this.owner, itemId);
    }
}
