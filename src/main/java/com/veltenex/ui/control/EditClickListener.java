package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on the avatar opens the picker to replace it.
 */
final class EditClickListener implements View.OnClickListener {
    final BBAvatarEditControl control;

    EditClickListener(BBAvatarEditControl control) {
        this.control = control;
    }

    @Override
    public final void onClick(View view) {
        control.showEditDialog();
    }
}
