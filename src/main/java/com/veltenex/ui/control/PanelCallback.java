/*
 * Receives the title and image resource id of an item picked from a panel.
 */
package com.veltenex.ui.control;

public interface PanelCallback {
    public void onPick(String title, int imageResourceId);
}
