package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.veltenex.cache.ChatSession;

/**
 * The club chat's floating bar below the action bar. What it floats is club content the sources
 * do not show, so it only keeps the club session it is set to.
 */
public class BTClubFloatingButton extends FrameLayout {
    private ChatSession session;

    public BTClubFloatingButton(Context context) {
        super(context);
    }

    public void setData(ChatSession session) {
        this.session = session;
    }
}
