package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.ui.base.BasePopupHolder;
import com.zalsabex.R;

/**
 * A text that shows the selected one of its items (or a default text when none is) and, tapped,
 * lists them all in a popup; picking one tells the listener its index.
 */
public class BBSpinnerControl extends BTextView {

    final SpinnerAdapter adapter = new SpinnerAdapter(this);
    int selectedIndex = -1;
    SpinnerItemSelectedListener itemSelectedListener;
    BasePopupHolder popup;
    private String defaultText = "";

    public BBSpinnerControl(Context context) {
        super(context);
        setOnClickListener(new SpinnerShowListener(this));
    }

    public BBSpinnerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new SpinnerShowListener(this));
    }

    public void addItem(String item) {
        adapter.addItem(item);
    }

    public void addOption(String item) {
        addItem(item);
    }

    /**
     * Shows the selected item's text.
     */
    public void refresh() {
        setText(selectedIndex >= 0 && selectedIndex < adapter.getCount() ? adapter.getItem(selectedIndex) : defaultText);
    }

    public void applyItems() {
        refresh();
    }

    public void notifyChanged() {
        refresh();
    }

    public void updateView() {
        refresh();
    }

    public void setSelection(int index) {
        selectedIndex = index;
        refresh();
    }

    public void setSelectedValue(String value) {
        setSelection(adapter.indexOf(value));
    }

    public void clearSelection() {
        setSelection(-1);
    }

    public void setDefaultText(String text) {
        defaultText = text;
        refresh();
    }

    public void setTextStyle(int styleResId) {
        setTextAppearance(getContext(), styleResId);
    }

    public void setTextBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    public void setOnItemSelectedListener(SpinnerItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    final void showItems() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(getResources().getColor(R.color.zalsabex_popup_bg));
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.createView(i);
            row.setTag(Integer.valueOf(i));
            row.setOnClickListener(new SpinnerItemClickListener(this));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        popup = new BasePopupHolder(scroll, 1);
        popup.show(this);
    }
}
