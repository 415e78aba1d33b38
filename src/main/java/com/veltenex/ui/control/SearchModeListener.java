/*
 * Notified with an int code when the search view's mode changes.
 */
package com.veltenex.ui.control;

public interface SearchModeListener {
    public abstract void onSearchModeChange(int i);
}
