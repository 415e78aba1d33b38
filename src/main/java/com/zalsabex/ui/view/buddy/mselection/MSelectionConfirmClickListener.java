package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

final class MSelectionConfirmClickListener implements View.OnClickListener {

    private final BTBuddyMSelectionBaseActionView view;

    MSelectionConfirmClickListener(BTBuddyMSelectionBaseActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onConfirmSelection();
    }
}
