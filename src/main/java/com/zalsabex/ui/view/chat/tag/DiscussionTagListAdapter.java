package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Shows the rows of the discussion tag overlay's member section.
 */
final class DiscussionTagListAdapter extends SectionAdapter<UserTagData> {
    final DiscussionTagSelectionController controller;

    DiscussionTagListAdapter(DiscussionTagSelectionController controller) {
        this.controller = controller;
    }

    @Override
    protected Context _getContext() {
        return controller.overlay.getContext();
    }

    @Override
    protected Section<UserTagData> _getSection() {
        return controller.m_section;
    }
}
