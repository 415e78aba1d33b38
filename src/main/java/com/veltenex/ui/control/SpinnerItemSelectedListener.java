/*
 * Receives the index of the spinner item the user picked.
 */
package com.veltenex.ui.control;

public interface SpinnerItemSelectedListener {

    public abstract void onItemSelected(int i);
}
