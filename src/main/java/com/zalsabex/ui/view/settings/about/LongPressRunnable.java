/*
 * Runs after the long-press delay. Only if the owner still has three fingers down and a view, it
 * dispatches THREE_FINGER_LONG_PRESS and sets longPressFired so the later lift is not also
 * reported as a two-finger tap.
 */
package com.zalsabex.ui.view.settings.about;

final class LongPressRunnable implements Runnable
{
    final GestureTouchListener owner;

    LongPressRunnable(GestureTouchListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (this.owner.threeFingersDown && this.owner.view != null)
        {
            if (this.owner.dispatchGesture(GestureType.THREE_FINGER_LONG_PRESS))
            {
                this.owner.longPressFired = true;
            }
        }
    }
}
