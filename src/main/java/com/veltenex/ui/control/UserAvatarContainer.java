/*
 * Wraps a single BBUserAvatarControl in a RelativeLayout as a square of avatarSize pixels, pinned
 * to the top centre. setUserId hands the id straight to that control.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;

final class UserAvatarContainer extends RelativeLayout {
    /**
     * Width and height of the avatar are both three times ConfigLimits.limit10.
     */
    public static final int avatarSize = (ConfigLimits.limit10 * 3);
    private BBUserAvatarControl avatar;

    public UserAvatarContainer(Context context) {
        super(context);
        this.avatar = new BBUserAvatarControl(context);
        // The same size is used for both sides, so a limit10 of 20 gives a 60 by 60 pixel avatar.
        LayoutParams layoutParams = new LayoutParams(avatarSize, avatarSize);
        // Places the avatar top centre.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The fixed id lets findViewById(R.id.avatarID) on this container reach the avatar.
        this.avatar.setId(R.id.avatarID);
        addView(this.avatar, layoutParams);
    }

    public final void setUserId(int userId) {
        this.avatar.setUserId(userId);
    }
}
