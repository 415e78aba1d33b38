/*
 * Single no-argument click hook; unlike View.OnClickListener it receives no view.
 */
package com.veltenex.ui.control;

public interface ClickCallback {
    public void onClick();
}
