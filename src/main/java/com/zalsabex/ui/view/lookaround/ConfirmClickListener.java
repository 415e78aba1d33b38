package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;

import com.veltenex.ui.control.RangeSeekBar;

/**
 * Hands the chosen gender (the selected button's code, 259 when neither female nor male is
 * selected) and age range (the seek bar's positions times 40) to the listener, then closes the
 * dialog.
 */
final class ConfirmClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog owner;
    private final Button femaleButton;
    private final Button maleButton;
    private final RangeSeekBar rangeSeekBar;

    ConfirmClickListener(final LookAroundFilterDialog owner, final Button femaleButton, final Button maleButton, final RangeSeekBar rangeSeekBar)
    {
        this.owner = owner;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.rangeSeekBar = rangeSeekBar;
    }

    @Override
    public final void onClick(final View view)
    {
        final int gender = femaleButton.isSelected() ? 258 : maleButton.isSelected() ? 257 : 259;
        final double range = rangeSeekBar.getAbsoluteMaxValue() - rangeSeekBar.getAbsoluteMinValue();
        final int minAge = (int) Math.round(rangeSeekBar.getSelectedMinValue() / range * 40.0);
        final int maxAge = (int) Math.round(rangeSeekBar.getSelectedMaxValue() / range * 40.0);
        if (owner.listener != null)
        {
            owner.listener.onFilterConfirmed(gender, minAge, maxAge);
        }
        owner.dialog.dismiss();
    }
}
