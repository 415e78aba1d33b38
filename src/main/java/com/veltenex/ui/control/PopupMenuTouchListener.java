/*
 * Closes the menu on the first finger-down that reaches the fullscreen container, and consumes
 * every touch event it receives.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

final class PopupMenuTouchListener implements View.OnTouchListener
{
    final PopupMenu owner;

    PopupMenuTouchListener(PopupMenu owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent e)
    {
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            owner.dismiss();

        return true;
    }
}
