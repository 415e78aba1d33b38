package com.veltenex.ui.control.wheel;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelListener
{
    void onChanged(BBTimerWheelView wheel, int oldIndex, int newIndex);
}
