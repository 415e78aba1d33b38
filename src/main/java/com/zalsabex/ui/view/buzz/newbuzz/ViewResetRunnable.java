/*
 * Ends a refresh round by telling the refresh helper the refresh is finished and then clearing the
 * presenter's refresh state with null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ViewResetRunnable implements Runnable {
    final NearbyBuzzPresenter owner;

    ViewResetRunnable(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void run() {
        this.owner.refreshHelper.finishRefresh();
        NearbyBuzzPresenter.setRefreshState(this.owner, null);
    }
}
