package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small user avatar, shown in rows of members and in banners; it opens nothing.
 */
public class BBUserAvatarMiniControl extends BBUserAvatarControl {

    public BBUserAvatarMiniControl(Context context) {
        super(context);
        setClickable(false);
    }

    public BBUserAvatarMiniControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
