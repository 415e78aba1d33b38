/*
 * Holds a male and a female BBGenderButton and a single maleChecked flag. refreshChecks copies the
 * flag to both buttons, with female always the opposite. The buttons sit side by side when the
 * screen is at least 360 dp wide and are stacked otherwise. Click listeners built around this
 * selector are attached after the first refresh.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.config2.AppConfig;
import com.veltenex.util.ConfigLimits;

public class BBGenderSelector extends LinearLayout {

    private BBGenderButton maleButton;
    private BBGenderButton femaleButton;
    /**
     * Female is shown as the opposite of this flag, so exactly one button appears checked.
     */
    boolean maleChecked = true;

    public BBGenderSelector(Context context) {
        super(context);
        init(context);
    }

    public BBGenderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BBGenderSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        maleButton = new BBGenderButton(context);
        femaleButton = new BBGenderButton(context);

        int margin = ConfigLimits.limit2 * 4;

        // horizontal check
        float screenWidth = AppConfig.screenWidth / (AppConfig.screenDensity / 160.0F);
        // Horizontal when width - 180 is at least 180, i.e. 360 dp or more; 359 dp stacks the
        // buttons.
        boolean horizontal = !((screenWidth - 2*90) < 2*90);

        if (!horizontal) {
            setOrientation(LinearLayout.VERTICAL);
            // Works because BBGenderButton sets LinearLayout.LayoutParams in its own setup, so the
            // params exist and the cast holds.
            maleButton.getLayoutParams().width = LayoutParams.FILL_PARENT;
            femaleButton.getLayoutParams().width = LayoutParams.FILL_PARENT;

            ((LinearLayout.LayoutParams)maleButton.getLayoutParams()).setMargins(0,margin,0,0);
            ((LinearLayout.LayoutParams)femaleButton.getLayoutParams()).setMargins(0,margin,0,0);
        }
        else
        {
            setOrientation(LinearLayout.HORIZONTAL);
            ((LinearLayout.LayoutParams)maleButton.getLayoutParams()).setMargins(0,0,margin,0);
            ((LinearLayout.LayoutParams)femaleButton.getLayoutParams()).setMargins(margin,0,0,0);
        }

        this.addView(maleButton);
        this.addView(femaleButton);

        refreshChecks();
        maleButton.setOnClickListener(new MaleClickListener(this));
        femaleButton.setOnClickListener(new FemaleClickListener(this));
    }

    public final boolean getMaleChecked()
    {
        return this.maleChecked;
    }

    public void setFirstCheck(boolean isMale) {
        // The buttons show the new value only after refreshChecks runs.
        this.maleChecked = isMale;
    }

    final void refreshChecks() {
        this.femaleButton.setStatus(1, !maleChecked);
        this.maleButton.setStatus(0, maleChecked);
    }
}
