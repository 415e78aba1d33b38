/*
 * Consumes a page of daily-life item ids for the nearby feed. It uses only responses whose request
 * id is in the presenter's pendingRequests map or equals its userRequestId. A non-null cursor is
 * appended to the data adapter and the ids are accumulated in batch. The load-more footer or the
 * empty state is then updated from the count, and finally the request id is dropped from
 * pendingRequests.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class DailyIdListHandler extends com.veltenex.event.MainThreadListener {
    final NearbyBuzzPresenter owner;

    DailyIdListHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null || event.data == null) {
            return;
        }
        com.veltenex.dailylife.DailyIdList idListEvent = (com.veltenex.dailylife.DailyIdList) event.data;
        com.veltenex.model.RequestId requestId = idListEvent.getRequestId();
        if (requestId == null) {
            return;
        }
        // pendingRequests is keyed by the request id's decimal string, so the same form is used
        // for both lookup and removal.
        if (!this.owner.pendingRequests.containsKey(requestId.toDecimalString()) && !requestId.equals(this.owner.userRequestId)) {
            return;
        }
        if (idListEvent.getCursor() != null) {
            List<Long> ids = idListEvent.getIds();
            // The second argument is the last id of this page, or TimelineCursor.DEFAULT when the
            // page is empty; for example, ids [9, 7, 4] pass 4.
            long cursor = (ids != null && ids.size() > 0) ? ids.get(ids.size() - 1).longValue() : com.zalsabex.ui.view.buzz.timeline.TimelineCursor.DEFAULT;
            this.owner.dataAdapter.appendItems(idListEvent.getCursor(), cursor);
        }
        Logger.d("DailyIdListArrival count:%d, cursor:%s", new Object[]{Integer.valueOf(idListEvent.getCount()), idListEvent.getCursor()});
        if (idListEvent.getCount() > 0) {
            if (this.owner.batch == null) {
                this.owner.batch = new ArrayList(idListEvent.getIds());
            } else {
                this.owner.batch.addAll(idListEvent.getIds());
            }
            // A page of fewer than 20 ids is treated as the last one, so loading is marked
            // finished and the footer is hidden. A page of 20 or more keeps the footer showing.
            if (idListEvent.getCount() < 20) {
                this.owner.dataAdapter.markLoadFinished();
                this.owner.loadMoreView.hide();
            } else {
                this.owner.loadMoreView.show();
            }
        } else {
            // A zero count ends loading, shows the empty state, clears the pending request and
            // refreshes the views.
            this.owner.dataAdapter.markLoadFinished();
            this.owner.showEmptyState();
            this.owner.clearPendingRequest();
            this.owner.refreshViews();
        }
        if (this.owner.pendingRequests.containsKey(requestId.toDecimalString())) {
            this.owner.pendingRequests.remove(requestId.toDecimalString());
        }
    }
}
