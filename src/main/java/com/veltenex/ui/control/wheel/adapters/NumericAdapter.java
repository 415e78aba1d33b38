package com.veltenex.ui.control.wheel.adapters;

import android.content.Context;

/**
 * Wheel items that are the numbers from minValue to maxValue.
 */
public class NumericAdapter extends WheelTextAdapter
{
    private final int minValue;
    private final int maxValue;

    public NumericAdapter(Context context, int minValue, int maxValue)
    {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount()
    {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index)
    {
        return Integer.toString(minValue + index);
    }
}
