package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;
import android.widget.AdapterView;

final class MSelectionRowClickListener implements AdapterView.OnItemClickListener {

    private final BTBuddyMSelectionBaseActionView view;

    MSelectionRowClickListener(BTBuddyMSelectionBaseActionView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        view.onRowTapped(position);
    }
}
