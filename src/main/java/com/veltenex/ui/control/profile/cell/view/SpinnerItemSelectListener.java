/*
 * Relays a spinner selection back to the row that owns it: it applies the position to the spinner,
 * then runs the row's success callback with 1 and the spinner text.
 */
package com.veltenex.ui.control.profile.cell.view;

import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class SpinnerItemSelectListener implements SpinnerItemSelectedListener {

    final BBProfileSingleLineSpinnerItemView owner;

    SpinnerItemSelectListener(BBProfileSingleLineSpinnerItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position) {
        owner.spinner.setSelection(position);
        owner.onEditSuccessCallback.run(1, owner.spinner.getText());
    }
}
