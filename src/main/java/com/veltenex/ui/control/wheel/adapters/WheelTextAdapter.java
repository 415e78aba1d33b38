package com.veltenex.ui.control.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a wheel as texts. Subclasses give the count and the texts and may style each text;
 * the wheel tells them its current index through onIndexChanged.
 */
public abstract class WheelTextAdapter
{
    protected final Context context;
    private int textColor = 0xFF000000;
    private int textSize = 24;
    private Runnable observer;

    protected WheelTextAdapter(Context context)
    {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setTextColor(int color)
    {
        textColor = color;
    }

    /**
     * The size of the texts, in pixels.
     */
    public void setTextSize(int size)
    {
        textSize = size;
    }

    public View getItemView(int index, View cachedView, ViewGroup parent)
    {
        TextView text = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        text.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        styleItem(text);
        return text;
    }

    protected void styleItem(TextView text)
    {
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setGravity(Gravity.CENTER);
        text.setLines(1);
    }

    public void onIndexChanged(int newIndex)
    {
    }

    public void setObserver(Runnable observer)
    {
        this.observer = observer;
    }

    /**
     * The wheel shows its items again.
     */
    public void notifyDataChanged()
    {
        if (observer != null)
        {
            observer.run();
        }
    }
}
