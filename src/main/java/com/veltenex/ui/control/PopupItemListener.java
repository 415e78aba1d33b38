/*
 * Receives the row position picked in a ListPopup.
 */
package com.veltenex.ui.control;

public interface PopupItemListener {
    void onItemSelected(int position);
}
