/*
 * ListView that catches IndexOutOfBoundsException and IllegalArgumentException thrown while
 * drawing children, and IndexOutOfBoundsException thrown while dispatching touches. It logs them
 * instead of letting them propagate.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.veltenex.util.Logger;

public class BBExceptionHandlingBaseListView extends ListView {

    public BBExceptionHandlingBaseListView(final Context context) {
        super(context);
    }

    public BBExceptionHandlingBaseListView(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
    }

    public BBExceptionHandlingBaseListView(final Context context,
            final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            // After a caught exception, the rest of this draw pass is skipped and the exception is
            // only logged.
            Logger.error(e);
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            Logger.error(e);
        }
        // Reached only after a caught exception, so that touch is reported as not handled.
        return false;
    }

}
