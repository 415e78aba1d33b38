/*
 * Loads the current nearby batch into the presenter. batch receives a copy of the list, and the
 * data adapter then loads it, or is marked finished when the list is empty.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;

import java.util.ArrayList;
import java.util.List;

final class NearbyBatchLoader implements Runnable {
    final NearbyBuzzPresenter owner;

    NearbyBatchLoader(NearbyBuzzPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void run() {
        List<Long> list = NearbyBuzzList.getInstance().getCurrentBatch();
        if (list.size() <= 0) {
            this.owner.dataAdapter.markLoadFinished();
        }
        // A copy is stored, so later additions to batch do not alter the list held by
        // NearbyBuzzList.
        this.owner.batch = new ArrayList<Long>(list);
        if (list.size() > 0) {
            this.owner.dataAdapter.loadBatch(list);
        }
    }
}
