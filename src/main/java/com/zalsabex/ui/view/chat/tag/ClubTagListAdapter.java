package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * Shows the rows of the club tag overlay's member section.
 */
final class ClubTagListAdapter extends SectionAdapter<UserTagData> {
    final ClubTagSelectionController controller;

    ClubTagListAdapter(ClubTagSelectionController controller) {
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
