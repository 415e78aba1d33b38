/*
 * Recognises multi-finger gestures on one view and reports each one as a GestureType to every
 * registered GestureListener. onTouch keeps the last position of each active pointer in a map
 * keyed by pointer id. When a third finger goes down, a LongPressRunnable is scheduled after the
 * long-press timeout; lifting any finger or leaving the view's bounds (widened by the touch slop)
 * cancels it. On each up or cancel, a two-pointer state yields TWO_FINGER_TAP unless the long
 * press fired, and every up also counts toward singleTapTarget.
 */
package com.zalsabex.ui.view.settings.about;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class GestureTouchListener implements View.OnTouchListener
{
    /**
     * view and the two long-press flags are package-private so LongPressRunnable can read and set
     * them. onTouch replaces view with whichever view delivered the event.
     */
    View view;
    /**
     * Scaled touch slop in pixels, used as a margin around the view so that a finger slightly
     * outside still counts as inside.
     */
    private final int touchSlop;
    /**
     * Last known position of each pointer currently down, keyed by pointer id. Its size is the
     * finger count that drives the three-finger and two-finger checks.
     */
    private HashMap<Integer, PointF> pointers = new HashMap<Integer, PointF>();
    private ArrayList<GestureListener> listeners = new ArrayList<GestureListener>();
    private long lastDownTime = 0;
    /**
     * Delay in milliseconds before a three-finger press counts as long. It defaults to the system
     * long-press timeout and setLongPressTimeout can replace it.
     */
    private int longPressTimeout;
    private Runnable pendingLongPress;
    boolean longPressFired;
    boolean threeFingersDown;

    private int doubleTapWindow;
    /**
     * singleTapTarget and doubleTapWindow stay 0 until setTapThresholds is called. With a target
     * of 0 or 1, every up, pointer up or cancel dispatches SINGLE_FINGER_TAPS.
     */
    private int singleTapTarget;
    /**
     * Start of the current tap window in currentTimeMillis. A down that arrives doubleTapWindow ms
     * or more after it restarts the window and clears tapCount.
     */
    private long lastTapTime;
    private int tapCount;

    public GestureTouchListener(View view)
    {
        this.view = view;
        final ViewConfiguration vc = ViewConfiguration
                .get(this.view.getContext());
        this.touchSlop = vc.getScaledTouchSlop();
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    public final void setLongPressTimeout(int timeout)
    {
        longPressTimeout = timeout;
    }

    /**
     * Example: with setTapThresholds(3, 500), downs at t, t+200 and t+400 each followed by an up
     * reach tapCount 3 and dispatch SINGLE_FINGER_TAPS on the third up. A down at t+600 would
     * instead restart the window and reset the count to 0.
     */
    public final void setTapThresholds(int singleTarget, int windowMs)
    {
        singleTapTarget =  singleTarget;
        doubleTapWindow = windowMs;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        this.view = view;
        // The action index and its pointer id identify the finger that went down or up. The MOVE
        // case does not use them, because its loop reads every pointer.
        final int index = event.getActionIndex();
        final int id = event.getPointerId(index);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDownTime = TimeUtil.elapsedRealtime();
                longPressFired = false;
                PointF downPt = new PointF();
                downPt.x = event.getX(index);
                downPt.y = event.getY(index);
                // Stores a new PointF, replacing any earlier entry for a reused id.
                pointers.put(id, downPt);

                // Only the move to exactly three pointers schedules the long press. A fourth
                // finger sets threeFingersDown to false, so when the earlier post runs it
                // dispatches nothing.
                if (pointers.size() == 3)
                {
                    longPressFired = false;
                    // The runnable is created once and reused, so removeCallbacks can cancel it by
                    // identity.
                    if (pendingLongPress == null) {
                        pendingLongPress = new LongPressRunnable(this);
                    }
                    final long delay = this.longPressTimeout;
                    view.postDelayed(pendingLongPress, 0 + delay);
                }
                threeFingersDown = pointers.size() == 3;

                // reset tap count if double tap window is passed
                if (TimeUtil.currentTimeMillis() - lastTapTime >= doubleTapWindow)
                {
                    lastTapTime = TimeUtil.currentTimeMillis();
                    tapCount = 0;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting ends the three-finger state, so a long press that has not run
                // yet will not dispatch.
                threeFingersDown = false;
                // end of two fingers tap
                if (pointers.size() == 2 && !longPressFired)
                {
                    // pointers still holds the lifting finger at this point, so size 2 means two
                    // fingers were down when one rose. longPressFired stops a tap from being
                    // reported after a long press.
                    dispatchGesture(GestureType.TWO_FINGER_TAP);
                }

                // count taps
                tapCount++;
                // tapCount grows on every up, pointer up and cancel, not only on single-finger
                // lifts.
                if (tapCount >= singleTapTarget)
                {
                    tapCount = 0;
                    dispatchGesture(GestureType.SINGLE_FINGER_TAPS);
                }

                // Cancels a scheduled long press before the finger is dropped from the map.
                view.removeCallbacks(pendingLongPress);
                pointers.remove(id);
                // CANCEL clears every tracked pointer, because no further up events will arrive
                // for them.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL)
                {
                    pointers.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final int pointerCount = event.getPointerCount();
                // Updates the stored positions of tracked pointers. Ids that are not in the map
                // are ignored.
                for (int i = 0; i < pointerCount; i++)
                {
                    PointF pt = pointers.get(event.getPointerId(i));
                    if (pt != null)
                    {
                        pt.x = event.getX(i);
                        pt.y = event.getY(i);
                        final float x = pt.x;
                        final float y = pt.y;
                        // Example: for a view 200 px wide and a touch slop of 16, x values from
                        // -16 up to but not including 216 count as inside.
                        final boolean inView = (
                                x >= -touchSlop
                                && y >= -touchSlop
                                && x < view.getRight() - view.getLeft() + touchSlop
                                && y < view.getBottom() - view.getTop() + touchSlop);

                        // Leaving the widened bounds only cancels the long press. The pointer
                        // stays tracked and can still produce taps.
                        if (!inView)
                        {
                            view.removeCallbacks(pendingLongPress);
                        }
                    }
                }
                break;
        }
        // Always consumes the event so this listener keeps receiving the rest of the gesture.
        return true;
    }

    public final void addListener(GestureListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Returns true unconditionally, and LongPressRunnable relies on that to set longPressFired.
     */
    boolean dispatchGesture(GestureType type)
    {
        for (GestureListener listener: listeners)
        {
            listener.onGesture(type);
        }
        return true;
    }

}
