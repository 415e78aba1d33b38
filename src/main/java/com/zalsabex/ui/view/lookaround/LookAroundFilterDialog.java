/*
 * Builds a top-anchored filter dialog with an age range seek bar and three gender buttons, all
 * wired in the constructor. Gender codes are 257 male, 258 female and 259 all. Ages move between
 * years and seek bar values by a factor of 40: the constructor divides the initial ages by 40, and
 * updateAgeText maps a value back as value / range * 40. The static helpers are shared with the
 * listener objects created in the constructor, and a FilterListener can be attached with
 * setListener.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.LookAroundManager;
import com.veltenex.ui.base.BaseDialog;
import com.veltenex.ui.control.RangeSeekBar;
import android.view.Gravity;

//filter for dialog box
public final class LookAroundFilterDialog
{
    FilterListener listener;
    final BaseDialog dialog;
    Context context;

    /**
     * Clears the dialog's context and always returns null, whatever context is passed.
     */
    static Context access$2600(final LookAroundFilterDialog filterDialog, final Context c) {
        filterDialog.context = null;
        return null;
    }

    /**
     * Clears the dialog's listener and always returns null, whatever listener is passed.
     */
    static FilterListener access$2700(final LookAroundFilterDialog filterDialog, final FilterListener filterListener) {
        filterDialog.listener = null;
        return null;
    }

    static void access$2800(final LookAroundFilterDialog filterDialog, final int n, final TextView textView, final Button button, final Button button2, final Button button3) {
        updateGenderViews(n, textView, button, button2, button3);
    }

    static void access$2900(final LookAroundFilterDialog filterDialog, final TextView textView, final double n, final double n2, final double n3) {
        updateAgeText(textView, n, n2, n3);
    }

    public LookAroundFilterDialog(final Context c, final int n, int n2, final int n3) {
        this.listener = null;
        this.context = null;
        this.context = c;
        final View inflate = LayoutInflater.from(c).inflate(R.layout.bt_look_around_filter, null, true);
        this.dialog = new BaseDialog(c);
        // Feature 1 is Window.FEATURE_NO_TITLE; with the transparent background, only the inflated
        // layout is visible.
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(inflate);
        this.dialog.setOnShowListener(new SlideInOnShowListener(this, inflate));
        this.dialog.setCallback(new ResetCallback(this));
        final TextView viewById = (TextView)inflate.findViewById(R.id.textview_age_range);
        final RangeSeekBar rangeSeekBar = (RangeSeekBar)inflate.findViewById(R.id.rangeseekbar_age);
        final double n4 = rangeSeekBar.getAbsoluteMaxValue() - rangeSeekBar.getAbsoluteMinValue();
        // The two thumbs must stay at least a tenth of the full range apart.
        rangeSeekBar.setMinimumGap(n4 * 0.1);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new CoordinateListener(this, viewById, n4));
        updateAgeText(viewById, rangeSeekBar.getSelectedMinValue(), rangeSeekBar.getSelectedMaxValue(), n4);
        final Button button = (Button)inflate.findViewById(R.id.lookaround_filter_gender_all);
        final Button button2 = (Button)inflate.findViewById(R.id.lookaround_filter_gender_female);
        final Button button3 = (Button)inflate.findViewById(R.id.lookaround_filter_gender_male);
        final TextView textView = (TextView)inflate.findViewById(R.id.lookaround_gender_tv);
        button.setOnClickListener(new Option259ClickListener(this, textView, button, button2, button3));
        button2.setOnClickListener(new Option258ClickListener(this, textView, button, button2, button3));
        button3.setOnClickListener(new Option257ClickListener(this, textView, button, button2, button3));
        // The buttons are first set to "all" and then to the requested code, so an unknown code
        // leaves "all" selected.
        updateGenderViews(259, textView, button, button2, button3);
        final View viewById2 = inflate.findViewById(R.id.cancel_btn);
        final View viewById3 = inflate.findViewById(R.id.confirm_btn);
        viewById2.setOnClickListener(new CancelClickListener(this));
        viewById3.setOnClickListener(new ConfirmClickListener(this, button2, button3, rangeSeekBar));
        updateGenderViews(n, textView, button, button2, button3);
        double n5 = n3;
        // An invalid maximum age becomes 40 and an invalid minimum becomes 0; a maximum above 40
        // is capped at 40 and a negative minimum raised to 0.
        if (!LookAroundManager.isValidAge(n3)) {
            n5 = 40.0;
        }
        if (!LookAroundManager.isValidAge(n2)) {
            n2 = 0;
        }
        if (n5 > 40.0) {
            n5 = 40.0;
        }
        // With a seek bar range of 1, ages 20 and 30 give 0.5 and 0.75, shown as "20-30"; a
        // maximum of 50 is capped to 1.0 and shown as "40+".
        final double n6 = n5 / 40.0;
        if (n2 < 0) {
            n2 = 0;
        }
        final double n7 = n2 / 40.0;
        rangeSeekBar.setSelectedMinValue(n7);
        rangeSeekBar.setSelectedMaxValue(n6);
    }
    
    static void updateAgeText(final TextView textView, final double n, final double n2, final double n3) {
        // A zero range returns early to avoid dividing by zero, leaving the text unchanged.
        if (n3 == 0.0) {
            return;
        }
        // Both ends are truncated to whole years; the upper end reads "40+" only when it maps to
        // exactly 40.
        final int value = (int)(n2 / n3 * 40.0);
        final StringBuilder sb = new StringBuilder();
        sb.append((int)(n / n3 * 40.0));
        sb.append("-");
        if (value == 40) {
            sb.append(40);
            sb.append("+");
        }
        else {
            sb.append(value);
        }
        textView.setText(sb);
    }
    
    static void updateGenderViews(final int n, final TextView textView, final Button button, final Button button2, final Button button3) {
        // Selects exactly one button and sets the matching label; codes other than 257, 258 and
        // 259 change nothing.
        switch (n) {
            case 257: {
                textView.setText(R.string.label_male);
                button.setSelected(false);
                button2.setSelected(false);
                button3.setSelected(true);
                break;
            }
            case 258: {
                textView.setText(R.string.label_female);
                button.setSelected(false);
                button2.setSelected(true);
                button3.setSelected(false);
                break;
            }
            case 259: {
                textView.setText(R.string.label_gender_all);
                button.setSelected(true);
                button2.setSelected(false);
                button3.setSelected(false);
                break;
            }
        }
    }
    
    public final boolean isShowing() {
        return this.dialog.isShowing();
    }
    
    public final void setListener(final FilterListener listener) {
        this.listener = listener;
    }
    
    public final void show() {
        this.dialog.getWindow().setGravity(Gravity.TOP);
        final WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        // A width of -1 is MATCH_PARENT, so the dialog spans the screen width at the top.
        attributes.width = -1;
        this.dialog.getWindow().setAttributes(attributes);
        // The dialog is shown only while its context is still valid; otherwise show does nothing.
        if (ContextUtil.isContextValid(this.dialog.getContext())) {
            this.dialog.show();
        }
    }
}
