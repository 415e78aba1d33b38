/*
 * A filter badge that shows the females icon; tapping it opens the gender filter menu anchored at
 * the tapped view.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class FemalesFilterAction extends BadgeItem {

    final BTBuddyRadarView radarView;

    FemalesFilterAction(BTBuddyRadarView view) {
        super();
        radarView = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.gender_btn_f;
    }

    @Override
    public final void doAction(View view) {
        radarView.showFilterMenu(view);
    }

}
