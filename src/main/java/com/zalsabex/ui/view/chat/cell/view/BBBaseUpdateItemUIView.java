package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/**
 * A notice row in the middle of a chat (not a message of either side): an optional time above the
 * content the subclass builds, centred. framed puts the content on the notice background.
 */
public abstract class BBBaseUpdateItemUIView extends LinearLayout {
    private final TextView timeView;

    protected BBBaseUpdateItemUIView(Context context, boolean framed) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        timeView = new TextView(context);
        timeView.setTextColor(ResourceUtils.getColor(R.color.text_font_style_color));
        timeView.setVisibility(GONE);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View content = createView(context);
        if (framed) {
            content.setBackgroundResource(R.drawable.zalsabex_chat_update_item_bg);
        }
        addView(content);
    }

    protected abstract View createView(Context context);

    public final void setTimeStamp(String time) {
        timeView.setText(time);
        timeView.setVisibility(VISIBLE);
    }
}
