/*
 * Cached image view that shows an avatar by id. It loads through AvatarCache's full cache under
 * the key "<id>_normal". setAvatarId first checks BitmapCache: a hit shows the bitmap at once and
 * turns background loading off, and a miss turns it on. Either way, the key and loader are then
 * handed to setImageId. When a loaded bitmap arrives, setImageBitmapOnLoad cross-fades from the
 * default avatar over 300 ms. Badges are drawn as in BBAvatarControl, but the decoded badge
 * follows the last type set true.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.image.BBCachedImageView;
import com.veltenex.image.ImageLoader;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.AvatarIdLoader;
import com.veltenex.image.BitmapCache;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

public class BBAvatarControl2 extends BBCachedImageView {
	/**
	 * Id used by getLoadingRunnable; starts at 1.
	 */
	protected long mAvatarId = 1L;

    private boolean isPublicAvatar = false;
    private boolean isClubAvatar = false;
    private Bitmap badge;
    private int badgeResId;
    private Paint mPaint;

    // The offset is relative to the padding.
    private static final int OFFSET_X = ConfigLimits.badgeInset;
    private static final int OFFSET_Y = ConfigLimits.badgeInset;

    /**
     * Badge size, converted from 13 by 16 dp once at class load.
     */
    private static final int badge_width;
    private static final int badge_height;
    
    
    static {
        ScreenDensity.getInstance();
        badge_width = ScreenDensity.dpToPx(13);
        ScreenDensity.getInstance();
        badge_height = ScreenDensity.dpToPx(16);
    }
	
	public BBAvatarControl2(Context context) {
		super(context);
		initView();
	}
	
    public BBAvatarControl2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public BBAvatarControl2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    protected void initView() {
    	// The loader is set here so that it exists before setAvatarId passes it to setImageId.
    	mLoader = AvatarCache.getInstance().getFullCache();
    	// The same default avatar is used both while loading and on error.
    	setDefaultImageResId(DrawableResourceIds.default_avatar);
    	setErrorImageResId(DrawableResourceIds.default_avatar);
    }
    
    public void setAvatarId(long avatarId) {
        // Uses the same key later given to setImageId; for example, id 42 looks up "42_normal".
        Bitmap bitmap = BitmapCache.getInstance().get(getCacheKey(avatarId));
        if (bitmap != null) {
			// A cache hit needs no background load and is shown right away.
			this.setBackgroundLoading(false);
            setImageBitmap(bitmap);
        } else {
			this.setBackgroundLoading(true);
        }
        // getLoadingRunnable reads mAvatarId, so the new id is stored before setImageId.
        mAvatarId = avatarId;
        
        // The tag holds the avatar id as a boxed Long.
        this.setTag(avatarId);
        setImageId(getCacheKey(avatarId), mLoader);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap result) {
        // Marks the bitmap as 160 dpi, so the BitmapDrawable built with this view's resources
        // scales it to the screen density.
        result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        // Two layers: the default avatar first and the loaded bitmap second, so the transition
        // fades from one to the other.
        TransitionDrawable td = new TransitionDrawable(new Drawable[] {ResourceUtils.getDrawable(DrawableResourceIds.default_avatar), new BitmapDrawable(this.getResources(), result)});
        setImageDrawable(td);
        // With cross-fade on, the first layer fades out instead of staying visible under the
        // second.
        td.setCrossFadeEnabled(true);
        td.startTransition(300);
    }

    @Override
    protected ImageLoader getLoadingRunnable() {
        return new AvatarIdLoader(mAvatarId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if ((isPublicAvatar || isClubAvatar) && badge != null) {
                // Uses the canvas size minus padding, so the insets count from inside the padding.
                // For example, canvas 100, badge 26, inset 4 and padding 6 give 100 - 26 - 4 - 6 =
                // 64.
                canvas.drawBitmap(badge, canvas.getWidth() - BBAvatarControl2.badge_width - OFFSET_X - getPaddingRight(), canvas.getHeight() - BBAvatarControl2.badge_height - OFFSET_Y - getPaddingBottom(), mPaint);
            }
        } catch (IllegalArgumentException e) {
            Logger.log("cannot draw recycled image in avatar - illegal argument");
        } catch (RuntimeException e) {
            Logger.log("cannot draw recycled image in avatar - runtime exception");
        }
    }

    public void setPublicAvatarType(boolean public_avatar_type) {
        this.isPublicAvatar = public_avatar_type;
        // The badge is decoded again only when the type set true differs from the loaded bitmap.
        if (this.badgeResId != DrawableResourceIds.pa_badge && this.isPublicAvatar) {
            this.badge = BitmapFactory.decodeResource(this.getResources(), DrawableResourceIds.pa_badge);
            this.badgeResId = DrawableResourceIds.pa_badge;
            // A new paint is made on each decode.
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(true);
        }
    }
    
    public void setClubAvatarType(boolean isClubAvatarType) {
        this.isClubAvatar = isClubAvatarType;
        // Because badgeResId records the last badge decoded, alternating calls decode again each
        // time, and the last type set true decides the bitmap.
        if (this.badgeResId != DrawableResourceIds.club_label && this.isClubAvatar) {
            this.badge = BitmapFactory.decodeResource(this.getResources(), DrawableResourceIds.club_label);
            this.badgeResId = DrawableResourceIds.club_label;
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(true);
        }
    }

    protected String getCacheKey(long entityId) {
        // Appends "_normal" to the id; setAvatarId uses this key for both the cache lookup and
        // setImageId.
        return String.valueOf(entityId) + "_normal";
    }

    public void loadDefaultImage() {
        // Zero means no default resource, so nothing is set.
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        }
    }
}
