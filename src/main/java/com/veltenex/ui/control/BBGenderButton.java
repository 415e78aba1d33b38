/*
 * Renders one gender option as a centred label with a gender icon on the left and a checked or
 * unchecked circle on the right. setStatus replaces the text and both icons on every call. Each
 * new button starts as an unchecked male option.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;

public class BBGenderButton extends TextView {

    public BBGenderButton(Context context) {
        super(context);
        initView();
    }

    public BBGenderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBGenderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 5 pixels between each icon and the text.
        setCompoundDrawablePadding(5);
        setGravity(Gravity.CENTER);

        // Every new button starts as male and unchecked until setStatus is called again.
        setStatus(0, false);
    }

    /* gender 0 is male, anything else female */
    public void setStatus(int gender, boolean checked) {
        // The zero resource ids leave the top and bottom drawables empty; the gender icon is on
        // the left and the check circle on the right.
        if (gender == 0) {
            this.setText(R.string.label_male);
            this.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResourceIds.male_icon,
                    0,
                    (checked ?
                            DrawableResourceIds.circle_checked :
                            DrawableResourceIds.circle_uncheck),
                    0);
        }
        else {
            this.setText(R.string.label_female);
            this.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResourceIds.female_icon,
                    0,
                    (checked ?
                            DrawableResourceIds.circle_checked :
                            DrawableResourceIds.circle_uncheck),
                    0);
        }
    }
}
