package com.zalsabex.ui.view.recent;

import android.content.Context;

import com.zalsabex.ui.view.recent.cell.RecentCellFactory;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/** Shows the presenter's recent cells in the list. */
final class RecentListViewAdapter extends SectionAdapter<RecentCellFactory> {
    final RecentChatPresenter presenter;

    RecentListViewAdapter(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Context _getContext() {
        return presenter._getAttachedView().getContext();
    }

    @Override
    protected Section<RecentCellFactory> _getSection() {
        return presenter.adapter;
    }

    @Override
    public int getViewTypeCount() {
        return RecentCellFactory.VIEW_TYPE_COUNT;
    }
}
