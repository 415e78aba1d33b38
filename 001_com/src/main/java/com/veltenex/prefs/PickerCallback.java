package com.veltenex.prefs;

/**
 * Hears the picker menu's own items: 3 view, 6 delete.
 */
public interface PickerCallback {
    void onOptionSelected(int itemId);
}
