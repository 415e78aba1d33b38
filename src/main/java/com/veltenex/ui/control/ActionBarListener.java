package com.veltenex.ui.control;

/**
 * Told which button closed a popup: cancelled is true for the cancel button, false for confirm.
 */
public interface ActionBarListener
{
    void onSelected(boolean cancelled);
}
