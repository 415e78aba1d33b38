/*
 * Closes a doodle popup when a touch falls outside both the popup and its anchor view; a touch on
 * the anchor is consumed and the popup stays open.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class DismissOnOutsideTouchListener implements View.OnTouchListener {
    final DoodlePopup popup;

    DismissOnOutsideTouchListener(DoodlePopup doodlePopup)
    {
        popup = doodlePopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // ACTION_OUTSIDE is the event sent for a touch outside the popup window.
        if(motionevent.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            Rect rect = new Rect();
            // The bounds are global so they can be compared with the raw event coordinates rather
            // than view-local ones.
            popup.anchorView.getGlobalVisibleRect(rect);
            if(rect.contains((int)motionevent.getRawX(), (int)motionevent.getRawY()))
            {
                return true;
            } else
            {
                // Returning false leaves this outside touch unconsumed after dismissing.
                popup.popupWindow.dismiss();
                return false;
            }
        } else
        {
            return false;
        }
    }
}
