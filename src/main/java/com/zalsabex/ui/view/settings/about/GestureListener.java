package com.zalsabex.ui.view.settings.about;

/**
 * Told of each gesture GestureTouchListener recognises.
 */
public interface GestureListener
{
    void onGesture(GestureType type);
}
