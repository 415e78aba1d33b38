/*
 * Shows one avatar in a square view, eight layout units on each side, with a default drawable as
 * both placeholder and error image. A bitmap delivered through setImageBitmapOnLoad cross-fades in
 * over that placeholder. setAvatarId first tries the loader's cache, so a cached avatar appears at
 * once without background loading.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

public class BBProfilePictureIconView extends BBAvatarControl2 {
   
    /**
     * Both sides are eight layout units, so the icon is always square.
     */
    private final static int WIDTH = ConfigLimits.UNIT_SIZE * 8;
    private final static int HEIGHT = ConfigLimits.UNIT_SIZE * 8;
	public BBProfilePictureIconView(Context context) {
		super(context);
		initIconView();
	}
    
    public BBProfilePictureIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIconView();
    }
    
    public BBProfilePictureIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initIconView();
    }
    
    private void initIconView() {
        setLayoutParams(new ViewGroup.LayoutParams(WIDTH, HEIGHT));
        
        setDefaultImageResId(DrawableResourceIds.avatar_def);
        setErrorImageResId(DrawableResourceIds.avatar_def);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        Drawable[] array = {
                ResourceUtils.getDrawable(DrawableResourceIds.avatar_def),
                new BitmapDrawable(getResources(), bitmap)};
        TransitionDrawable drawable = new TransitionDrawable(array);
        setImageDrawable(drawable);
        // Cross-fade must be on so the placeholder fades out while the bitmap fades in; without it
        // the placeholder stays fully drawn beneath the bitmap during the 400 ms transition.
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(400);
    }
    
    @Override
    public void setAvatarId(long avatarId) {
        Bitmap bitmap = mLoader.getBitmapFromCache(getCacheKey(avatarId));
        if (bitmap != null) {
            setBackgroundLoading(false);
            setImageBitmap(bitmap);
        } else {
            // On a cache miss the error image switches to a different default drawable, and
            // nothing in this class sets it back for later calls on the same view.
            setErrorImageResId(DrawableResourceIds.default_avatar);
            setBackgroundLoading(true);
        }
        super.setAvatarId(avatarId);
    }
}
