package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A row of the profile screen. Subclasses build their views in onCreate; the screen tells its rows
 * when it is shown, restored, or saves and restores its state.
 */
public abstract class BBProfileBaseItemView extends RelativeLayout {

    public BBProfileBaseItemView(Context context) {
        super(context);
        onCreate(context);
    }

    public BBProfileBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public BBProfileBaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context);
    }

    protected abstract void onCreate(Context context);

    public void onShowView() {
    }

    public void onRestore() {
    }

    public void saveState(Bundle state) {
    }

    public void restoreState(Bundle state) {
    }
}
