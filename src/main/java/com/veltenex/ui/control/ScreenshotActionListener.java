/*
 * Told when a screenshot popup closes or when its thumbnail is tapped.
 */
package com.veltenex.ui.control;

public interface ScreenshotActionListener
{
    void onDismissed();
    void onThumbClicked();
}
