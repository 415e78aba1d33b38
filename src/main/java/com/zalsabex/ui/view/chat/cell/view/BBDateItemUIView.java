package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/**
 * The day of the messages at the top of a chat, shown while the list is dragged. Until a day is
 * set it reads "--- --".
 */
public final class BBDateItemUIView extends FrameLayout {
    private final TextView dateView;

    public BBDateItemUIView(Context context) {
        super(context);
        dateView = new TextView(context);
        dateView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_chat_update_item_bg));
        dateView.setText("--- --");
        addView(dateView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
    }

    public void setDate(String date) {
        dateView.setText(date);
    }

    public String getDate() {
        return dateView.getText().toString();
    }
}
