package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.list.IdListEvent;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.model.RequestId;

/**
 * The answer to the presenter's nearby request arrived: the first batch of its posts becomes the
 * presenter's batch (shown once the device holds them) and paging starts again. When posts must
 * be fetched first, their fetch joins the requests the presenter waits for.
 */
final class NearbyListArrivalHandler extends MainThreadListener {
    final NearbyBuzzPresenter owner;

    NearbyListArrivalHandler(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event == null || owner.userRequestId == null) {
            return;
        }
        // The posts to fetch come as an id list; the answer without any to fetch carries the request.
        if (!(event instanceof IdListEvent) && !owner.userRequestId.equals(event.data)) {
            return;
        }
        if (event instanceof IdListEvent) {
            if (!owner.pendingRequests.containsKey(owner.userRequestId.toDecimalString())) {
                return;
            }
            // the posts are fetched under the manager's request, whose arrival ends the wait
            RequestId fetch = DailyLifeManager.getInstance().getCurrentRequestId();
            owner.pendingRequests.put(fetch.toDecimalString(), fetch);
        }
        owner.dataAdapter.clear();
        new NearbyBatchLoader(owner).run();
    }
}
