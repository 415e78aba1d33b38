package com.zalsabex.ui.view.settings.profile;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The server confirmed a change of the user's profile, the new ID among it.
 */
final class ChangeIdListener extends MainThreadListener {
    final BTChangeIDActivity activity;

    ChangeIdListener(BTChangeIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Event2 event) {
        activity.onChanged();
    }
}
