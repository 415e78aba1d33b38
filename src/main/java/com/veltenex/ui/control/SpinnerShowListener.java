package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on the spinner lists its items.
 */
final class SpinnerShowListener implements View.OnClickListener {
    final BBSpinnerControl spinner;

    SpinnerShowListener(BBSpinnerControl spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        spinner.showItems();
    }
}
