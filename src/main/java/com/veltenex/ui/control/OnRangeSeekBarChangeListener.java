package com.veltenex.ui.control;

/**
 * Told the selected range of a RangeSeekBar when it changes.
 */
public interface OnRangeSeekBarChangeListener
{
    void onRangeChanged(double minValue, double maxValue);
}
