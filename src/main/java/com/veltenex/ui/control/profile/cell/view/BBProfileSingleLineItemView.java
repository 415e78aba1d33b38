/*
 * A single-line profile row made of a label and a value, with a fixed height, an optional edit
 * indicator and an optional badge. onCreate builds the row and keeps both text views, which
 * setLabel, setValue and setIcon fill. setEditable adds or removes the indicator and the click
 * listener that starts an edit. When the newFeature constructor flag is true, dispatchDraw paints
 * a rounded badge with a short text just after the end of the label text, on top of the children
 * already drawn.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.EditCallback;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BBProfileSingleLineItemView extends BBProfileBaseItemView{

    BTextView mLabelView;
    protected BTextView mValueView;
    EditSuccessCallback mOnEditSuccessCallback;
    /**
     * Only the two-argument constructor sets this; it decides whether dispatchDraw paints the
     * badge.
     */
    private boolean newFeature = false;
    
    EditCallback editCallback = new SingleLineEditCallback(this);

    public BBProfileSingleLineItemView(Context context) {
        super(context);
    }

    public BBProfileSingleLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BBProfileSingleLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public BBProfileSingleLineItemView(Context context, boolean newFeature) {
        super(context);
        this.newFeature = newFeature;
    }

    @Override
    protected void onCreate(Context context) {
        View layout = inflate(context, Layout2.bb_profile_single_line_item, null);
        addView(layout, initLayoutParams());
        mLabelView = (BTextView) findViewById(R.id.label);
        mValueView = (BTextView) findViewById(R.id.value);
    }
    
    /**
     * @return Layout configuration for this view.
     */
    protected RelativeLayout.LayoutParams initLayoutParams() {
        // The row is full width, six times limit10 tall, with a bottom margin of limit1 between
        // stacked rows.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConfigLimits.limit10 * 6);
        layoutParams.setMargins(0, 0, 0, ConfigLimits.limit1);
        return layoutParams;
    }
    
    public void setLabel(int resId) {
        mLabelView.setText(ResourceUtils.getString(resId));
    }
    
    public void setValue(String value) {
        mValueView.setText(value);
    }
    
    public void setIcon(int resId) { 
        // In the Persian locale the icon goes on the label's right side, and on its left
        // otherwise.
        if ( LocaleHelper.isPersianLocale()) {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(resId), null);
        } else {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(resId), null, null, null);
        }
        mLabelView.setCompoundDrawablePadding(ConfigLimits.limit5);
    }
    
    public void setEditable(boolean editable, int currentValue, EditSuccessCallback callback) {
        if (editable) {
            // The id edit_btn lets the non-editable branch find this indicator and remove it.
            ImageView editableIndicator = new ImageView(getContext());
            editableIndicator.setId(R.id.edit_btn);
            editableIndicator.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.editable_indicator));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, ConfigLimits.limit5, 0);
            addView(editableIndicator, layoutParams);
            mOnEditSuccessCallback = callback;
            this.setOnClickListener(new SingleLineEditClickListener(this, currentValue));
        } else {
            View editButton = findViewById(R.id.edit_btn);
            if (editButton != null) {
                removeView(editButton);
            }
            this.setOnClickListener(null);
        }
    }
    
    /**
     * Toggle display of the footer
     */
    final void toggleFooterVisibility(boolean isOn) {
        ChatSessionManager.getInstance().getFooterToggleEvent().fire(isOn);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the badge lands on top of the label.
        super.dispatchDraw(canvas);
        if (newFeature) {
            showBuldge(canvas);
        }
    }
    
    private void showBuldge(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The badge text is 10dp and bold. Its measured bounds set the size of both the background
        // and the padding around it.
        paint.setTextSize(ScreenDensity.getInstance().dpToPx(10));
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String str = ResourceUtils.getString(R.string.label_new_sticker);
        Rect textRect = new Rect();
        paint.getTextBounds(str, 0, str.length(), textRect);
        // The padding scales with the text height. A text 12px tall gets 8.4px of padding on each
        // side and a corner radius of twice that, 16.8px.
        float bdgMargin = 0.7f * textRect.height();
        final String text = mLabelView.getText().toString();
        Logger.d("showBuldge");
        // calculate text position
        Rect bound = new Rect();
        // The offset just past the last character, so x below is the horizontal position where the
        // label text ends.
        int at = text.length();
        Layout layout = mLabelView.getLayout();
        int line = layout.getLineForOffset(at);
        // Centers the badge text vertically on the label's text layout. For a label top of 10, a
        // layout height of 40 and a text height of 12, top is 10 + 14 = 24.
        float top = mLabelView.getTop() + (layout.getHeight() - textRect.height()) * 0.5f;
        double x = layout.getPrimaryHorizontal(at);
        layout.getLineBounds(line, bound);
        // get view coordinates on the screen
        int[] viewCoords = new int[2];
        // Both screen positions are read so that their difference gives the label's offset inside
        // this view, which is the space the canvas draws in.
        mLabelView.getLocationOnScreen(viewCoords);
        int[] ownCoords = new int[2];
        getLocationOnScreen(ownCoords);
        // Horizontal start is the end-of-text offset, plus the label's x within this view, plus the
        // compound padding (icon and its gap), minus the scroll, plus the line's left bound.
        bound.left = (int) (x + viewCoords[0] - ownCoords[0] + mLabelView.getCompoundPaddingLeft() - mLabelView.getScrollX() + bound.left);
        // draw
        paint.setColor(ResourceUtils.getColor(R.color.zalsabex_sticker_panel_new));
        // The background covers the text bounds, widened by bdgMargin on every side.
        canvas.drawRoundRect(new RectF(bound.left - bdgMargin, top - bdgMargin,
                        bound.left + textRect.width() + bdgMargin, top + textRect.height() + bdgMargin 
                        ), bdgMargin * 2, bdgMargin * 2, paint);
        // draw the badge text over the background
        paint.setColor(ResourceUtils.getColor(R.color.zalsabex_chat_menu_bg));
        // The text starts at the same left edge, with its baseline at the bottom of the measured
        // text box.
        canvas.drawText(str, bound.left, top + textRect.height(), paint);
    }
    
}
