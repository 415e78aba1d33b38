package com.zalsabex.ui.view.settings.about;

/**
 * The gestures GestureTouchListener recognises.
 */
public enum GestureType
{
    SINGLE_FINGER_TAPS, TWO_FINGER_TAP, THREE_FINGER_LONG_PRESS
}
