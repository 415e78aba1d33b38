/*
 * Shows a gender icon and an age as a label over a rounded background coloured by gender. Setting
 * either value updates the icon or text and recomputes visibility. The label is INVISIBLE only
 * when the gender is 2 and no positive age is set. onDraw applies the same rule and paints the
 * background behind the text.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ProfileUtils;

public class BBGenderAgeLabel extends TextView {
    /**
     * 2 is the no-information value and the starting state; no background is drawn for it.
     */
    int gender = 2;
    /**
     * 1 while a positive age is shown, otherwise 0.
     */
    int ageFlag = 0;
    /**
     * 5 dp in pixels. The label is 5 units high with 2 units of horizontal padding and 1 unit of
     * vertical padding.
     */
    int padUnit;
    private RectF bounds;
    private Paint backgroundPaint;

    public BBGenderAgeLabel(Context context) {
        super(context);
        padUnit = ScreenDensity.getInstance().dpToPx(5);
        bounds = new RectF(0, 0, 0, 0);
        backgroundPaint = new Paint();
        initView();
    }

    public BBGenderAgeLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        padUnit = ScreenDensity.getInstance().dpToPx(5);
        bounds = new RectF(0, 0, 0, 0);
        backgroundPaint = new Paint();
        initView();
    }

    public BBGenderAgeLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        padUnit = ScreenDensity.getInstance().dpToPx(5);
        bounds = new RectF(0, 0, 0, 0);
        backgroundPaint = new Paint();
        initView();
    }

    private void initView() {
        // These layout params are replaced if a parent assigns its own.
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, padUnit * 5));

        setCompoundDrawablesWithIntrinsicBounds(
                ProfileUtils.getLargeGenderIcon(gender), null, null, null);
        this.setTextColor(Color.WHITE);
        this.setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padUnit * 2, padUnit, padUnit * 2, padUnit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //Do not show anything if there is no info (age: 0, gender: 2)
        if (ageFlag == 0 && gender == 2) {
            // Repeats the rule from updateVisibility, so the state is also corrected at draw time.
            this.setVisibility(View.INVISIBLE);
        } else {
            this.setVisibility(View.VISIBLE);
        }

        //Draw background
        if (gender != 2) {
            // The background is drawn before super.onDraw so the text and icon sit on top; its
            // corner radius is 5 pixels.
            backgroundPaint.setColor(ProfileUtils.getGenderBackground(gender));

            bounds.set(0, 0, this.getWidth(), this.getHeight());
            canvas.drawRoundRect(bounds, 5, 5, backgroundPaint);
        }

        super.onDraw(canvas);
    }

    public void setGender(int gender) {
        this.gender = gender;
        setCompoundDrawablesWithIntrinsicBounds(
                ProfileUtils.getLargeGenderIcon(gender), null, null, null);
        updateVisibility();
    }

    private void updateVisibility() {
        this.setVisibility(ageFlag == 0 && gender == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setAge(int age) {
        // Example: 23 shows "23" with 6 pixels between icon and text, while 0 or a negative value
        // clears the text and the padding.
        if (age > 0) {
            this.setCompoundDrawablePadding(6);
            this.setText("" + age);
            ageFlag = 1;
        } else {
            this.setCompoundDrawablePadding(0);
            this.setText("");
            ageFlag = 0;
        }
        updateVisibility();
    }
}
