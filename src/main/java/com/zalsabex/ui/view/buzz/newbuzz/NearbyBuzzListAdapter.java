/*
 * List adapter for the nearby feed that reads everything from the presenter's dataAdapter. The
 * dataAdapter serves as the data source, and both the view type and the stable id for each
 * position come from it.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.ListDataSource;
import com.veltenex.ui.base.BaseListAdapter;

final class NearbyBuzzListAdapter extends BaseListAdapter {
    final NearbyBuzzPresenter owner;

    public NearbyBuzzListAdapter(NearbyBuzzPresenter presenter, Context context) {
        super(context);
        this.owner = presenter;
    }

    @Override
    protected final ListDataSource getDataSource() {
        return this.owner.dataAdapter;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each item supplies its own view type, so different cell kinds share one list.
        return this.owner.dataAdapter.getItemAt(position).getItemViewType();
    }

    @Override
    public final long getItemId(int position) {
        return this.owner.dataAdapter.getItemIdAt(position);
    }
}
