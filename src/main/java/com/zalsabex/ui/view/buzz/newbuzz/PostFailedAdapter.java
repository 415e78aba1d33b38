/*
 * Supplies the failed-post views from the controller's postFailedIds list. It builds one host view
 * for each id whose item is still in state 1, and its click fires the detail notifier for that id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.cell.BBDLPostFailedHost;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.control.ViewProvider;

final class PostFailedAdapter implements ViewProvider {
    final BuzzListController controller;
    PostFailedAdapter(BuzzListController buzzListController) {
        super();
        this.controller = buzzListController;
    }
    @Override
    public final int getCount() {
        // The count can shrink, because getView prunes stale ids.
        return this.controller.postFailedIds.size();
    }
    @Override
    public final View getView(int index) {
        BBDLPostFailedHost view = new BBDLPostFailedHost(this.controller._getHostView().getActivity());
        long id = this.controller.postFailedIds.get(index);

        BBDailyLifeItemInfo itemInfo = DailyLifeManager.getInstance().getItemInfo(id);
        // only items still in the failed state get a view
        if(itemInfo != null && itemInfo.getItemState() == 1) {
            view.setItemId(id);
            view.setOnClickListener(new PostFailedClickListener(this, id));
        } else {
            // Long.valueOf makes remove drop the value, not the index. The refresh is posted, so
            // it runs after this call returns null.
            this.controller.postFailedIds.remove(Long.valueOf(id));
            this.controller.postFailedView.post(new PostFailedRefreshTask(this));
            view = null;
        }
        return view;
    }
}
