package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * Profiles asked for arrived ("user_info_list"): the rows show them.
 */
final class UserInfoHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    UserInfoHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.updateUserList(false);
    }
}
