package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

/**
 * The members of a club to pick from when mentioning someone (@) in its chat; a pick is told on
 * the tag-selection event.
 */
public final class BBClubTagOverlayListView extends BBBaseOverlayListView {
    final long clubId;

    public BBClubTagOverlayListView(Context context, long clubId) {
        super(context);
        this.clubId = clubId;
        controller = new ClubTagSelectionController(this);
        controller.attach(listView, this);
    }
}
