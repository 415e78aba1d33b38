package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

/**
 * The rate button shows the ratings to pick from.
 */
final class RateClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    RateClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showItemActions(v);
    }
}
