/*
 * Ends a load-more round on the presenter. It resets the presenter's state and hides the load-more
 * footer. When every item is loaded it switches the footer to its end state, then clears the
 * presenter's loading state by passing null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class HideLoadingRunnable implements Runnable {
    final NearbyBuzzPresenter owner;

    HideLoadingRunnable(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void run() {
        this.owner.resetState();
        if (this.owner.loadMoreView != null) {
            this.owner.loadMoreView.hide();
        }
        if (this.owner.dataAdapter != null && this.owner.dataAdapter.isAllLoaded() && this.owner.loadMoreView != null) {
            this.owner.loadMoreView.end();
        }
        NearbyBuzzPresenter.setLoadingState(this.owner, null);
    }
}
