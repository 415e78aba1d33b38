/*
 * Click handler that switches the grid view into deletion mode, whichever view was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

final class EnterDeletionModeListener implements View.OnClickListener {
    final BBUserGridView gridView;

    EnterDeletionModeListener(BBUserGridView usergridview) {
        gridView = usergridview;
    }

    public final void onClick(View view) {
        gridView.enterDeletionMode();
    }
}
