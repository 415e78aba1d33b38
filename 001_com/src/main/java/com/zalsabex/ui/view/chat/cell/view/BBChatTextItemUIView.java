package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.util.ResourceUtils;

/** A message bubble: the text, and for own messages the sending state. */
public final class BBChatTextItemUIView extends LinearLayout {
    private final TextView textView;
    private final ImageView stateView;

    public BBChatTextItemUIView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        textView = new TextView(context);
        stateView = new ImageView(context);
        addView(stateView);
        addView(textView);
    }

    /** Own messages sit on the right with their state; received ones on the left. */
    public void setMessage(String text, boolean own, int stateRes) {
        textView.setText(text);
        setGravity(own ? Gravity.RIGHT : Gravity.LEFT);
        if (own) {
            stateView.setImageDrawable(ResourceUtils.getDrawable(stateRes));
            stateView.setVisibility(VISIBLE);
        } else {
            stateView.setVisibility(GONE);
        }
    }

    public String getText() {
        return textView.getText().toString();
    }
}
