package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * New users were found ("on_radar_mobile"): the list is built again and a bubble tells how many; while the screen is hidden the bubble waits for onShowView.
 */
final class RadarMobileHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    RadarMobileHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (radarView.userAdapter == null) {
            return;
        }
        int before = radarView.userAdapter.getItemCount();
        radarView.updateUserList(true);
        radarView.foundCount = radarView.userAdapter.getItemCount() - before;
        if (radarView.foundCount <= 0 || radarView.radarView == null) {
            return;
        }
        if (!radarView.visible) {
            radarView.pendingFoundMessage = true;
        } else if (radarView.foundCount == 1) {
            radarView.radarView.showBubble(ResourceUtils.getString(R.string.bt_radar_person_found), false);
        } else {
            radarView.radarView.showBubble(ResourceUtils.getFormattedString(R.string.bt_radar_people_found, radarView.foundCount), false);
        }
    }
}
