package com.veltenex.ui.control;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener{

    final BBUserAvatarControl avatar;

    AvatarClickListener(BBUserAvatarControl avatarcontrol) {
        avatar = avatarcontrol;
    }

    /**
     * Forwards any click to BBUserAvatarControl.access$2500.
     */
    public final void onClick(View view) {
        BBUserAvatarControl.access$2500(avatar);
    }
}
