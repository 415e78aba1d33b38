/*
 * Handles an item state change. The item is refreshed in the data adapter and passed to
 * removeItem. If it was listed as a pending post, it is removed from pendingIds and the empty view
 * is refreshed.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ItemUpdatedHandler extends com.veltenex.event.MainThreadListener {
    final NearbyBuzzPresenter owner;

    ItemUpdatedHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null || event.data == null) {
            return;
        }
        com.veltenex.dailylife.ItemStateEvent stateEvent = (com.veltenex.dailylife.ItemStateEvent) event.data;
        long itemId = stateEvent.itemId;
        this.owner.dataAdapter.updateItem(itemId);
        NearbyBuzzPresenter.removeItem(this.owner, itemId);
        if (this.owner.pendingIds.contains(itemId)) {
            // Removal uses the boxed Long, so List.remove(Object) is called rather than remove(int
            // index).
            this.owner.pendingIds.remove(Long.valueOf(itemId));
            this.owner.emptyView.refresh();
        }
    }
}
