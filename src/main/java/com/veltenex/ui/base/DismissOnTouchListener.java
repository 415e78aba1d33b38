package com.veltenex.ui.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the popup when a touch on it ends; the touch still reaches what it landed on.
 */
final class DismissOnTouchListener implements View.OnTouchListener {
    final BasePopupHolder holder;

    DismissOnTouchListener(BasePopupHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            holder.dismiss();
        }
        return false;
    }
}
