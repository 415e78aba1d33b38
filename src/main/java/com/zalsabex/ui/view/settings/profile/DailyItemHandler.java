package com.zalsabex.ui.view.settings.profile;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The user's posts have arrived: the latest-post row is shown again.
 */
final class DailyItemHandler extends MainThreadListener {
    final BTSettingProfileView view;

    DailyItemHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view.refreshBuzz();
    }
}
