package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.widget.FrameLayout;

import com.veltenex.chat.ScreenDensity;

/**
 * A recent-list row built in code by createView. actionBar is the horizontal padding, refreshable
 * the vertical one and actionBarMenu the small gap between the parts, in pixels.
 */
public abstract class BTRecentBaseItemUIView extends FrameLayout {
    protected final int actionBar;
    protected final int refreshable;
    protected final int actionBarMenu;

    public BTRecentBaseItemUIView(Context context) {
        super(context);
        actionBar = ScreenDensity.getInstance().dpToPx(10);
        refreshable = ScreenDensity.getInstance().dpToPx(8);
        actionBarMenu = ScreenDensity.getInstance().dpToPx(4);
        addView(createView(context));
    }

    protected abstract android.view.View createView(Context context);
}
