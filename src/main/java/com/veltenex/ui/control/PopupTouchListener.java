/*
 * Filters touches reaching a PopupController's window, consuming outside taps only when the
 * controller's _isAutoTouchClosed returns false, so such popups stay open.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

import com.veltenex.util.Logger;

final class PopupTouchListener implements View.OnTouchListener
{
    private final PopupController popup;

    PopupTouchListener(PopupController popup)
    {
        this.popup = popup;
    }

	/**
	 * Returning false leaves PopupWindow's own handling, which dismisses on outside touches.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
        Logger.d("Pop Touched:%s view:%s", event, view);

		if (!this.popup._isAutoTouchClosed())
		{
			boolean handled = true;
			int i = (int) event.getX();
			int j = (int) event.getY();

			// Coordinates are popup-relative, so a down at x 300 on a 300-wide popup falls outside
			// and is consumed.
			if ((event.getAction() == MotionEvent.ACTION_DOWN)
					&& ((i < 0) || (i >= this.popup.m_popup.getWidth())
							|| (j < 0) || (j >= this.popup.m_popup.getHeight())))
			{
				Logger.log("not in pop window:(%d,%d)",
						Integer.valueOf(this.popup.m_popup.getWidth()),
						Integer.valueOf(this.popup.m_popup.getHeight()));
				return handled;
			}

			// Outside events are consumed as well, while all other events fall through to return
			// false.
			if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
				return handled;
		}

		return false;
	}
}
