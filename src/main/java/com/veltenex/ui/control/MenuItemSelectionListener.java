/*
 * Receives the non-null tag of a tapped popup menu row.
 */
package com.veltenex.ui.control;

public interface MenuItemSelectionListener
{
    void onMenuItemClick(Object tag);
}
