package com.veltenex.prefs;

/**
 * Told which picker menu option (view or delete) the user chose that the picker does not handle
 * itself.
 */
public interface PickerCallback {
    void onOptionSelected(int itemId);
}
