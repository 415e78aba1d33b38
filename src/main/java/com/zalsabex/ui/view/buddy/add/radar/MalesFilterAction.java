package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Action bar icon shown while the male filter is active. Tapping it reopens the gender menu.
 */
final class MalesFilterAction extends BadgeItem {

    final BTBuddyRadarView radarView;

    MalesFilterAction(BTBuddyRadarView view) {
        super();
        radarView = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.gender_btn_m;
    }

    @Override
    public final void doAction(View view) {
        radarView.showFilterMenu(view);
    }

}
