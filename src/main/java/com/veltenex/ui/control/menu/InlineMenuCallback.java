package com.veltenex.ui.control.menu;

/**
 * Told the tag of the inline menu item tapped.
 */
public interface InlineMenuCallback
{
    void onItemClick(Object tag);
}
