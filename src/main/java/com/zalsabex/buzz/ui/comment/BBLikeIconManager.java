package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zalsabex.R;

/**
 * The icon of a rating: 1 unhappy, 2 smile, 3 heart (the LikePopup's buttons, in order).
 */
public final class BBLikeIconManager {
    private static final BBLikeIconManager instance = new BBLikeIconManager();
    private static final int[] icons = {R.drawable.like_level_unhappy, R.drawable.like_level_smile, R.drawable.like_level_heart};

    public static BBLikeIconManager getInstance() {
        return instance;
    }

    /**
     * Levels outside 1 to 3 show the heart.
     */
    public final Drawable getLikeIcon(Context context, int level) {
        int index = level >= 1 && level <= icons.length ? level - 1 : icons.length - 1;
        return context.getResources().getDrawable(icons[index]);
    }
}
