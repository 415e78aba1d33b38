package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** A notice row holding one line of text (a member joined, a screenshot was taken...). */
public final class BBUpdateTextItemUIView extends BBBaseUpdateItemUIView {
    private TextView textView;

    public BBUpdateTextItemUIView(Context context) {
        super(context, false);
    }

    @Override
    protected View createView(Context context) {
        textView = new TextView(context);
        return textView;
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    public void setTitleColor(int color) {
        textView.setTextColor(color);
    }

    public void setTitleSize(int size) {
        textView.setTextSize(size);
    }

    public void setTextBackgroundResource(int resId) {
        textView.setBackgroundResource(resId);
    }

    public void setDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTextClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
