/*
 * Feeds the look-around list from the controller's section and takes its context from the host
 * view's activity.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.Context;

import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class LookAroundAdapter extends SectionAdapter<BBBaseListItem> {

    final LookAroundController controller;

    LookAroundAdapter(LookAroundController controller) {
        this.controller = controller;
    }

    @Override
    public final int getViewTypeCount() {
        // The section builds four kinds of cells: the hide banner, the club cell, banner ads and
        // users.
        return 4;
    }

    @Override
    protected final Section<BBBaseListItem> _getSection() {
        return controller.items;
    }

    @Override
    protected final Context _getContext() {
        return controller._getHostView().getActivity();
    }
}
