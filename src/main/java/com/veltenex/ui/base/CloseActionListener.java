package com.veltenex.ui.base;

import android.view.View;

/**
 * The home button of a closable screen: it finishes the screen's activity.
 */
final class CloseActionListener implements View.OnClickListener {
    final ContentRootView view;

    CloseActionListener(ContentRootView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.finishActivity();
    }
}
