package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ResourceUtils;

/** The line above the first unread message of a chat. */
public final class BBUnreadMessageItemUIView extends FrameLayout {
    public BBUnreadMessageItemUIView(Context context) {
        super(context);
        View line = new View(context);
        line.setBackgroundColor(ResourceUtils.getColor(R.color.chat_unread_line));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenDensity.getInstance().dpToPx(2)));
    }
}
