package com.veltenex.ui.control.wheel.adapters;

import android.content.Context;

/**
 * Wheel items from an array, shown with toString.
 */
public class TextArrayAdapter<T> extends WheelTextAdapter
{
    private final T[] items;

    public TextArrayAdapter(Context context, T[] items)
    {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount()
    {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index)
    {
        return String.valueOf(items[index]);
    }
}
