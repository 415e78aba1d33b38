package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow that tells a DismissCallback when it closes.
 */
public class BBBasePopupWindow extends PopupWindow {

    DismissCallback dismissCallback;
    /**
     * Set for a popup of the passcode lock, whose dismissal clears the popup-showing flag.
     */
    boolean passcodeRelated;

    public BBBasePopupWindow(Context context) {
        super(context);
        setOnDismissListener(new PopupWindowDismissListenerAlt(this));
    }

    public BBBasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setOnDismissListener(new PopupWindowDismissListener(this));
    }

    public void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }
}
