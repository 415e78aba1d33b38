package com.zalsabex.ui.view.recent;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.recent.cell.RecentCellFactory;

/** A tapped row opens its chat (or what a reminder row offers). */
final class RecentItemClickListener implements AdapterView.OnItemClickListener {
    final RecentChatPresenter presenter;

    RecentItemClickListener(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.adapter.getItem(position).onClick(view.getContext());
    }
}
