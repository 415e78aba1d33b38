/*
 * An emoji text view whose scrollTo, scrollBy and computeScroll do nothing, so its content always
 * stays at its origin, even when lines are cut off by a line limit.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

class NoScrollableTextView extends BTEmojiTextView
{
    public NoScrollableTextView(Context context)
    {
        super(context);
    }

    public NoScrollableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public void scrollTo(int x, int y)
    {
        
    }
    
    @Override
    public void computeScroll()
    {
        
    }
    
    @Override
    public void scrollBy(int x, int y)
    {
        
    }
}
