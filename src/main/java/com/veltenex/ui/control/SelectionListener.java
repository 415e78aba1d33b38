/*
 * Receives the id of the item the user selected.
 */
package com.veltenex.ui.control;

public interface SelectionListener {
    public void onSelect(int itemId);
}
