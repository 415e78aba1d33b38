package com.zalsabex.ui.view.home;

import android.view.View;

/**
 * Opens the tab whose view was clicked; each tab view carries its key as its tag.
 */
final class HomeTabClickListener implements View.OnClickListener {
    private final BTHomeMenuActivity activity;

    HomeTabClickListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTab((Integer) v.getTag());
    }
}
