/*
 * Shows a group avatar for a group id: a cached bitmap if present, otherwise the default avatar
 * while GroupAvatarCache loads the real one with a GroupAvatarRefresh for this view. Load tasks
 * for the current id come from ImageTaskFactory after any running load is cancelled. Draw failures
 * are logged instead of thrown.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.image.BBLocalImageView;
import com.veltenex.image.BaseImageTask;
import com.veltenex.image.ImageTaskFactory;
import com.veltenex.session.GroupAvatarCache;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

public class BBGroupAvatarControl extends BBLocalImageView {
    /**
     * Starts at 0, so setGroupId(0, false) on a fresh view does nothing.
     */
    long groupId = 0;

    public BBGroupAvatarControl(Context context) {
        super(context);        
    }

    public BBGroupAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGroupId(long groupId, boolean fix) {
        // Work is skipped when the id is unchanged, unless fix forces a refresh.
        if (groupId != this.groupId || fix) {
            this.groupId = groupId;
            final Bitmap bm = GroupAvatarCache.getInstance().getAvatar(Long.valueOf(groupId));
            if (bm != null) {
                this.setImageBitmap(bm);
            } else {
                // The default avatar stays visible until the asynchronous load reports back.
                this.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.avatar_def));
                GroupAvatarCache.getInstance().load(groupId, new GroupAvatarRefresh(this));
            }
        }
    }

    @Override
    protected final BaseImageTask createLoadTask(final boolean dynamic) {
        // Any running load is cancelled first so only the task for the current groupId remains.
        cancelLoading();
        return ImageTaskFactory.createGroupAvatarTask(this, groupId, DrawableResourceIds.avatar_def, dynamic);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A draw failure is logged and that frame is skipped instead of crashing.
        try
        {
            super.onDraw(canvas);
        }
        catch(IllegalArgumentException e)
        {
            Logger.log("cannot draw recycled image in avatar - illegal argument");
        }
        catch(RuntimeException e)
        {
            Logger.log("cannot draw recycled image in avatar - runtime exception");
        }
    }
}
