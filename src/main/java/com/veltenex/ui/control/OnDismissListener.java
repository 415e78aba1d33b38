/*
 * No-argument dismiss hook; it is not Android's DialogInterface listener of the same name.
 */
package com.veltenex.ui.control;

public interface OnDismissListener {
    public void onDismiss();
}
