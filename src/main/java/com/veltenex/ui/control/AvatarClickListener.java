package com.veltenex.ui.control;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener{

    final BBUserAvatarControl avatar;

    AvatarClickListener(BBUserAvatarControl avatarcontrol) {
        avatar = avatarcontrol;
    }

    /**
     * Forwards any click to the avatar control's own click handling.
     */
    public final void onClick(View view) {
        avatar.onClick(view);
    }
}
