/*
 * Listener interface with two no-argument callbacks, onDragInMiddle and onDragReachedEdge.
 */
package com.veltenex.ui.control;

public interface PinchDragListener {
    void onDragInMiddle();

    void onDragReachedEdge();
}
