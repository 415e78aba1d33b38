/*
 * Supplies views for the presenter's pending posts, with an optional header view first. Each
 * pending id is checked against DailyLifeManager. Only items in state 1 get a BBDLPostFailedHost
 * cell with a retry click listener, and other entries are pruned from pendingIds.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.ui.view.buzz.cell.BBDLPostFailedHost;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.ui.control.ViewProvider;

final class PendingItemsAdapter implements ViewProvider {
    final NearbyBuzzPresenter owner;

    PendingItemsAdapter(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final int getCount() {
        // The count is the number of pending ids, plus one when hasHeader is set; for example, 3
        // ids with a header give 4.
        int count = this.owner.pendingIds.size();
        if (this.owner.hasHeader) {
            count = count + 1;
        }
        return count;
    }

    @Override
    public final View getView(int position) {
        RelativeLayout view;
        if (this.owner.hasHeader) {
            if (position == 0) {
                return this.owner.headerView;
            }
            // With a header, position 0 is the header and later positions shift down by one to
            // index pendingIds.
            position -= 1;
        }
        BBDLPostFailedHost failHost = new BBDLPostFailedHost(this.owner._getHostView().getActivity());
        long itemId = this.owner.pendingIds.get(position).longValue();
        BBDailyLifeItemInfo itemInfo = com.veltenex.dailylife.DailyLifeManager.getInstance().getItemInfo(itemId);
        // An item that is no longer found, or is not in state 1, is removed from pendingIds and
        // yields no view. The empty view refresh is posted to run after this call.
        if (itemInfo == null || itemInfo.getItemState() != 1) {
            this.owner.pendingIds.remove(Long.valueOf(itemId));
            view = null;
            this.owner.emptyView.post(new PendingRefreshRunnable(this));
        } else {
            failHost.setItemId(itemId);
            failHost.setOnClickListener(new RetryClickListener(this, itemId));
            view = failHost;
        }
        return view;
    }
}
