/*
 * Image view that shows a user's avatar by id. Id 1 shows the default drawable. Any other id shows
 * the AvatarCache bitmap when there is one; otherwise it shows the default and submits an
 * AvatarFetchRunnable to the background executor. refreshFromCache applies a cached bitmap only if
 * the id still matches, so a view reused for another user ignores late results. createLoadTask
 * builds the loading task for the current id through AvatarTaskFactory. A public or club badge
 * bitmap is drawn over the bottom-right corner when either flag is set.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.image.AvatarTaskFactory;
import com.veltenex.image.BBLocalImageView;
import com.veltenex.image.BaseImageTask;
import com.veltenex.session.AvatarCache;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.loop.BackgroundExecutor;

public class BBAvatarControl extends BBLocalImageView {

    /**
     * Insets of the badge from the right and bottom edges of the view.
     */
    private static final int badgeOffsetX = ConfigLimits.badgeInsetX;
    private static final int badgeOffsetY = ConfigLimits.badgeInset;
    private static final int badgeWidth;
    private static final int badgeHeight;


    static {
        // Badge size is converted from 13 by 16 dp once, at class load, with getInstance called
        // before each conversion.
        ScreenDensity.getInstance();
        badgeWidth = ScreenDensity.dpToPx(13);
        ScreenDensity.getInstance();
        badgeHeight = ScreenDensity.dpToPx(16);
    }

    /**
     * 1 means no avatar of its own; setAvatarId shows the default drawable for it.
     */
    protected long avatarId = 1L;

    private boolean isPublicAvatar = false;
    private boolean isClubAvatar = false;
    private Bitmap badge;
    private Paint badgePaint;

    public BBAvatarControl(Context context) {
        super(context);
        initView();
    }

    public BBAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBAvatarControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Same padding on all four sides.
        this.setPadding(ConfigLimits.avatarPadding, ConfigLimits.avatarPadding, ConfigLimits.avatarPadding, ConfigLimits.avatarPadding);
    }

    public long getAvatarId() {
        return this.avatarId;
    }

    @Override
    protected final BaseImageTask createLoadTask(boolean bgLoading) {
        // Cancels any running load before a new task is made for the current id.
        this.cancelLoading();
        return AvatarTaskFactory.create(this, this.avatarId, DrawableResourceIds.avatar_def, bgLoading);
    }

    public void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
        if (avatarId == 1L) {
            this.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.avatar_def));
        } else {
            Bitmap bitmap = AvatarCache.getInstance().getNormalBitmap(Long.valueOf(avatarId));
            if (bitmap != null) {
                this.setImageBitmap(bitmap);
            } else {
                this.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.avatar_def));
                // The default stays on screen while the fetch runs off the UI thread.
                BackgroundExecutor.getInstance().submit(new AvatarFetchRunnable(this, avatarId));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // Needs a flag set and a decoded badge; clearing both flags hides the badge but keeps
            // the bitmap.
            if ((this.isPublicAvatar || this.isClubAvatar) && this.badge != null) {
                // Positions the badge from the view's size. For example, a 100 px wide view, a 26
                // px badge and a 4 px inset put the left edge at 100 - 26 - 4 = 70.
                canvas.drawBitmap(
                    this.badge,
                    this.getWidth() - badgeWidth - BBAvatarControl.badgeOffsetX,
                    this.getHeight() - badgeHeight - BBAvatarControl.badgeOffsetY,
                    this.badgePaint
                );
            }
        } catch (IllegalArgumentException e) {
            // Drawing a recycled bitmap throws; both failures are logged and the frame is skipped
            // rather than breaking the draw pass.
            Logger.log("cannot draw recycled image in avatar - illegal argument");
        } catch (RuntimeException e) {
            Logger.log("cannot draw recycled image in avatar - runtime exception");
        }
    }

    protected final void refreshFromCache(long userId) {
        // Ignores results for an id this view no longer shows.
        if (userId == this.avatarId) {
            Bitmap normalBitmap = AvatarCache.getInstance().getNormalBitmap(Long.valueOf(userId));
            if (normalBitmap != null) {
                this.setImageBitmap(normalBitmap);
            } else {
                Logger.log("Can not happen.");
            }
        }
    }

    public void setPublicAvatarType(boolean public_avatar_type) {
        this.isPublicAvatar = public_avatar_type;
        // The badge is decoded only while none exists. So after setPublicAvatarType(true), a later
        // setClubAvatarType(true) still draws the public badge.
        if (this.badge == null && this.isPublicAvatar) {
            this.badge = BitmapFactory.decodeResource(this.getResources(), DrawableResourceIds.pa_badge);
            this.badgePaint = new Paint();
            this.badgePaint.setAntiAlias(true);
            this.badgePaint.setFilterBitmap(true);
            this.badgePaint.setDither(true);
        }
    }
    
    public void setClubAvatarType(boolean isClubAvatarType) {
        this.isClubAvatar = isClubAvatarType;
        if (this.badge == null && this.isClubAvatar) {
            // Same once-only decode; whichever type is set true first fixes the bitmap.
            this.badge = BitmapFactory.decodeResource(this.getResources(), DrawableResourceIds.club_label);
            this.badgePaint = new Paint();
            this.badgePaint.setAntiAlias(true);
            this.badgePaint.setFilterBitmap(true);
            this.badgePaint.setDither(true);
        }
    }
}
