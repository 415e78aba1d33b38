/*
 * A profile row with a label and a value that may span several lines. onCreate builds the row from
 * its layout and keeps both text views, which setLabel, setValue and setIcon then fill.
 * setEditable either adds an edit indicator and a click listener carrying the current value, and
 * stores the success callback, or it removes both again.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.EditCallback;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BBProfileMultiLineItemView extends BBProfileBaseItemView{

    BTextView mLabelView;
    BTextView mValueView;
    /**
     * Package-private, so other classes in this package can read it; only setEditable(true)
     * assigns it.
     */
    EditSuccessCallback mOnEditSuccessCallback;
    EditCallback editCallback = new MultiLineEditCallback(this);
    public BBProfileMultiLineItemView(Context context) {
        super(context);
    }

    public BBProfileMultiLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BBProfileMultiLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onCreate(Context context) {
        // Inflated with a null root and then added with initLayoutParams, so the row's size and
        // margin come from code and not from the layout's root attributes.
        View layout = inflate(context, Layout2.bb_profile_multi_line_item,  null);
        addView(layout, initLayoutParams());
        mLabelView = (BTextView) findViewById(R.id.label);
        mValueView = (BTextView) findViewById(R.id.value);
    }
    
    protected RelativeLayout.LayoutParams initLayoutParams() {
        // The height wraps the content, so a long value makes the row taller; the bottom margin of
        // limit1 keeps stacked rows apart.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
        // In the Persian locale the icon sits on the label's right side, and on its left in every
        // other locale.
        if (LocaleHelper.isPersianLocale()) {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(resId), null);
        } else {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(resId), null, null, null);    
        }
        mLabelView.setCompoundDrawablePadding(ConfigLimits.limit5);
    }
    
    /**
     * Toggle display of the footer
     */
    final void toggleFooterVisibility(boolean isOn) {
        // Fires the shared footer toggle event held by the chat session manager, passing the
        // requested state.
        ChatSessionManager.getInstance().getFooterToggleEvent().fire(isOn);
    }

    public void setEditable(boolean editable, int currentValue, EditSuccessCallback callback) {
        if (editable) {
            // The indicator gets the id edit_btn so the non-editable branch can find it and remove
            // it. It is pinned to the right edge with a right margin of limit5.
            ImageView editableIndicator = new ImageView(getContext());
            editableIndicator.setId(R.id.edit_btn);
            editableIndicator.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.editable_indicator));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, ConfigLimits.limit5, 0);
            addView(editableIndicator, layoutParams);
            mOnEditSuccessCallback = callback;
            this.setOnClickListener(new MultiLineEditClickListener(this, currentValue));
        } else {
            // Undoes the editable state: the indicator is removed when it is present, and clearing
            // the listener stops taps from starting an edit.
            View editButton = findViewById(R.id.edit_btn);
            if (editButton != null) {
                removeView(editButton);
            }
            this.setOnClickListener(null);
        }
    }
}
