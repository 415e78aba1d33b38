/*
 * Handles an item-removed event whose payload is a Long item id. The presenter's data adapter
 * refreshes that item, and NearbyBuzzPresenter.removeItem receives the id; any other payload type
 * is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ItemRemovedHandler extends com.veltenex.event.MainThreadListener {
    final NearbyBuzzPresenter owner;

    ItemRemovedHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(com.veltenex.event.Event2 event) {
        if (event == null || !(event.data instanceof Long)) {
            return;
        }
        Long itemId = (Long) event.data;
        this.owner.dataAdapter.updateItem(itemId.longValue());
        NearbyBuzzPresenter.removeItem(this.owner, itemId);
    }
}
