package com.veltenex.ui.control.wheel;

/**
 * Shows the wheel's items again when its adapter's data changed.
 */
final class WheelRebindTask implements Runnable
{
    final BBTimerWheelView wheel;

    WheelRebindTask(BBTimerWheelView wheel)
    {
        this.wheel = wheel;
    }

    @Override
    public final void run()
    {
        wheel.rebind();
    }
}
