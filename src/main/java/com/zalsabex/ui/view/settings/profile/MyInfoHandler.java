package com.zalsabex.ui.view.settings.profile;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The server confirmed a change of the user's profile: the progress goes and the profile is shown
 * as stored.
 */
final class MyInfoHandler extends MainThreadListener {
    final BTSettingProfileView view;

    MyInfoHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view.cancelRefreshTask();
        view.loadProfile();
    }
}
