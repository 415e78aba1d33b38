/*
 * Controller for the discussion tag overlay. It joins a DiscussionTagListAdapter to a
 * DiscussionTagMemberSection and, with selection mode on, reports a tapped row as a tag selection
 * event that pairs the discussion id with the chosen user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListViewController;

final class DiscussionTagSelectionController extends ListViewController {
    final BBDiscussionTagOverlayListView overlay;

    public DiscussionTagSelectionController(BBDiscussionTagOverlayListView overlay) {
        this.overlay = overlay;
        m_adapter = new DiscussionTagListAdapter(this);
        m_section = new DiscussionTagMemberSection(overlay);
        // a tap picks the member (onItemSelected)
        setSelectionMode(true);
    }

    @Override
    protected final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // i is the row's position in the section's current rows, filtered or not. The cast relies
        // on the section holding only UserTagData, which is all it adds.
        UserTagData usertagdata = (UserTagData) m_section.getItem(i);
        ChatSessionManager.getInstance().getTagSelectionEvent().fire(new Pair(Long.valueOf(overlay.discussionId), usertagdata.getData()));
    }
}
