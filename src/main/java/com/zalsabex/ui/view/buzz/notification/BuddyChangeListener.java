/*
 * Registered by BBDLNotificationView on "buddy_list_change". When a buddy is removed, it asks the
 * list manager to drop cells whose notification ids no longer exist in versionManager.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.core.BuddyChangeEvent;

final class BuddyChangeListener extends MainThreadListener {
    final BBDLNotificationView owner;

    BuddyChangeListener(final BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void onEvent(final Event2 event) {
        if (event != null) {
            // The data is cast without a type check, so this event must carry a BuddyChangeEvent.
            BuddyChangeEvent buddyChangeEvent = (BuddyChangeEvent) event.data;
            if (buddyChangeEvent.changeType == BuddyChangeEvent.CHANGE_REMOVED) {
                // drop entries whose notifications no longer exist
                owner.listManager.removeDeletedEntries();
            }
        }
    }
}
