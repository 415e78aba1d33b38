package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.ActionType;

/**
 * One rating of a post: the rater's avatar with the rating's icon in its corner.
 */
public class BBLikeImageView extends FrameLayout {
    private final BBUserAvatarControl avatar;
    private final ImageView icon;

    public BBLikeImageView(Context context) {
        super(context);
        avatar = new BBUserAvatarControl(context);
        avatar.setShowMode(ActionType.BUZZ);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
    }

    /**
     * level is the rating (1 to 3), userId the rater.
     */
    public void setUserLikeLevel(int level, int userId) {
        icon.setImageDrawable(BBLikeIconManager.getInstance().getLikeIcon(getContext(), level));
        avatar.setUserId(userId);
    }
}
