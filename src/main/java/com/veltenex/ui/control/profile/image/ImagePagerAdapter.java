package com.veltenex.ui.control.profile.image;

import android.view.View;

/**
 * The images a profile photo control shows: how many, and the view of each.
 */
public abstract class ImagePagerAdapter {
    public abstract View getItemView(int position);

    public abstract int getItemCount();
}
