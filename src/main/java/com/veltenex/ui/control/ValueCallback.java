/*
 * Receives the tag of a selected value.
 */
package com.veltenex.ui.control;

public interface ValueCallback
{
    void onSelected(Object tag);
}
