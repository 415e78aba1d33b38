/*
 * A profile row whose value shows either as plain text or as a spinner. onCreate inflates the
 * layout at a fixed height and keeps the label, value and spinner views. setEditable shows the
 * spinner instead of the value text when the row is editable, and installs a listener that passes
 * the spinner text to the stored success callback when an item is selected.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

public class BBProfileSingleLineSpinnerItemView extends BBProfileBaseItemView {

    EditSuccessCallback onEditSuccessCallback;
    BBSpinnerControl spinner;

    public BBProfileSingleLineSpinnerItemView(Context context) {
        super(context);
    }

    public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context) {
        View v = inflate(context, Layout2.bb_profile_single_line_spinner_item, null);
        // Same sizing as the single-line row: full width, six times limit10 tall, with a gap of
        // limit1 below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConfigLimits.limit10 * 6);
        layoutParams.setMargins(0, 0, 0, ConfigLimits.limit1);
        addView(v, layoutParams);
        labelView = (TextView) findViewById(R.id.label);
        valueView = (TextView) findViewById(R.id.value);
        spinner = (BBSpinnerControl) findViewById(R.id.spinner);
    }

    public void setLabel(int resId) {
        labelView.setText(ResourceUtils.getString(resId));
    }

    public void setValue(String value) {
        valueView.setText(value);
        // Setting both views keeps the value the same, whichever of the two setEditable shows.
        spinner.setSelectedValue(value);
    }

    /**
     * Reads the spinner's text, not the plain value view.
     */
    public String getText() {
        return spinner.getText().toString();
    }

    public void setIcon(int resId) {
        // Unlike the other profile rows, this one always puts the icon on the left, with no locale
        // check.
        labelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(resId), null, null, null);
        labelView.setCompoundDrawablePadding(ConfigLimits.limit5);
    }

    public final void setSelectedValue(String value) {
        spinner.setSelectedValue(value);
    }

    public final void clearSelection() {
        spinner.clearSelection();
    }

    public void setEditable(boolean editable, EditSuccessCallback callback) {
        // Exactly one of the two is visible: the spinner when the row is editable, and the value
        // text otherwise.
        spinner.setVisibility(editable ? View.VISIBLE : View.GONE);
        valueView.setVisibility(!editable ? View.VISIBLE : View.GONE);
        if (editable) {
            onEditSuccessCallback = callback;
        }
        // A new listener is installed on every call, whether or not the row is editable.
        spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
    }

    private TextView valueView;
    private TextView labelView;
}
