package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on the female button checks it and unchecks the other.
 */
final class FemaleClickListener implements View.OnClickListener {
    final BBGenderSelector selector;

    FemaleClickListener(BBGenderSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        selector.maleChecked = false;
        selector.refreshChecks();
    }
}
