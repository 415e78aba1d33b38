/*
 * Forwards range seek bar changes to the filter dialog, together with the label and the extra
 * value captured when the listener was built.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.TextView;

import com.veltenex.ui.control.OnRangeSeekBarChangeListener;

final class CoordinateListener implements OnRangeSeekBarChangeListener
{
    
    final LookAroundFilterDialog  owner;
    
    private final TextView   textView;
    
    private final double     value;
    
    CoordinateListener(final LookAroundFilterDialog owner, final TextView textView, final double value)
    {
        this.owner = owner;
        this.textView = textView;
        this.value = value;
    }
    
    @Override
    public final void onRangeChanged(final double minValue, final double maxValue)
    {
        // Every change carries the same text view and captured value, so one dialog method can
        // serve several bars.
        LookAroundFilterDialog.access$2900(owner, textView, minValue, maxValue, value);
    }
}
