/*
 * Finishes a reload when a RequestId event matches one of three ids: DailyLifeManager's current
 * request, a pending request of the presenter, or its userRequestId. Change notifications are
 * turned off, then the accumulated batch is pushed through updateAdapter, or the empty state is
 * shown when there is no batch. For the presenter's own user request, the footer and views are
 * finalized. Any pending entry for the id is cleared and removed.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ReloadHandler extends com.veltenex.event.MainThreadListener {
    final NearbyBuzzPresenter owner;

    ReloadHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null || event.data == null || !(event.data instanceof com.veltenex.model.RequestId)) {
            return;
        }
        com.veltenex.model.RequestId requestId = (com.veltenex.model.RequestId) event.data;
        if (!requestId.equals(com.veltenex.dailylife.DailyLifeManager.getInstance().getCurrentRequestId()) && !this.owner.pendingRequests.containsKey(requestId.toDecimalString()) && !requestId.equals(this.owner.userRequestId)) {
            return;
        }
        this.owner.adapter.setNotifyOnChange(false);
        boolean isEmpty = false;
        if (this.owner.batch != null && this.owner.batch.size() > 0) {
            NearbyBuzzPresenter.updateAdapter(this.owner);
        } else {
            isEmpty = true;
            this.owner.showEmptyState();
        }
        // Only the user's own request marks loading finished on an empty result and moves the
        // footer to its end state when all items are loaded.
        if (requestId.equals(this.owner.userRequestId)) {
            if (isEmpty) {
                this.owner.dataAdapter.markLoadFinished();
            }
            if (this.owner.dataAdapter.isAllLoaded()) {
                this.owner.loadMoreView.end();
            }
            this.owner.refreshViews();
            this.owner.clearPendingRequest();
        }
        // A request still listed in pendingRequests also clears the presenter's pending request
        // before its key is removed.
        if (this.owner.pendingRequests.containsKey(requestId.toDecimalString())) {
            this.owner.clearPendingRequest();
        }
        if (this.owner.pendingRequests.containsKey(requestId.toDecimalString())) {
            this.owner.pendingRequests.remove(requestId.toDecimalString());
        }
    }
}
