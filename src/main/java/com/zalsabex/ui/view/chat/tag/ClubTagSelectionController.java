/*
 * Controller for the club tag overlay. It joins a ClubTagListAdapter to a ClubTagMemberSection
 * and, in selection mode, turns a tapped row into a tag selection event carrying the club id and
 * the chosen user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListViewController;

final class ClubTagSelectionController extends ListViewController {
    final BBClubTagOverlayListView overlay;

    public ClubTagSelectionController(BBClubTagOverlayListView overlay) {
        this.overlay = overlay;
        m_adapter = new ClubTagListAdapter(this);
        m_section = new ClubTagMemberSection(overlay);
        // a tap picks the member (onItemSelected)
        setSelectionMode(true);
    }

    @Override
    protected final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // i indexes the section's current rows, so after a filter it points into the filtered
        // list. The cast holds because the section adds only UserTagData.
        UserTagData usertagdata = (UserTagData) m_section.getItem(i);
        ChatSessionManager.getInstance().getTagSelectionEvent().fire(new Pair(Long.valueOf(overlay.clubId), usertagdata.getData()));
    }
}
