/*
 * A profile row that shows one alert message. onCreate inflates the alert layout and keeps its
 * text view, and the two setAlertLabel overloads fill it from a string resource or from a ready
 * string.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

/**
 * For displaying warning messages, errors, etc.
 * 
 */
public class BBProfileAlertItemView extends BBProfileBaseItemView {
    private BTextView alertTextView;

    public BBProfileAlertItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        // The layout is inflated straight into this view, so this must run before the lookup
        // below, since findViewById only searches this view's children.
        inflate(context, Layout2.bt_profile_alert_layout, this);
        alertTextView = (BTextView) findViewById(R.id.alert_text);
    }

    public void setAlertLabel(int resId) {
        alertTextView.setText(ResourceUtils.getString(resId));
    }

    public void setAlertLabel(String labelString) {
        alertTextView.setText(labelString);
    }
}
