package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on the male button checks it and unchecks the other.
 */
final class MaleClickListener implements View.OnClickListener {
    final BBGenderSelector selector;

    MaleClickListener(BBGenderSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        selector.maleChecked = true;
        selector.refreshChecks();
    }
}
