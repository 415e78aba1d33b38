/*
 * Shows a user's large avatar from the avatar thumb cache, keyed by the user id plus "-large", and
 * falls back to the large default avatar on error. The load task it supplies is built from the id
 * stored by setAvatarId.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.image.BBCachedImageView;
import com.veltenex.image.ImageLoader;
import com.veltenex.session.AvatarCache;

public class BBLargeAvatarControl extends BBCachedImageView{
	private long avatarId;

	public BBLargeAvatarControl(Context context) {
		super(context);
		configure();
	}

	public BBLargeAvatarControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	
	private void configure(){
		mLoader = AvatarCache.getInstance().getThumbCache();
		setErrorImageResId(DrawableResourceIds.default_avatar_large);
		setDefaultImageResId(0);
		
		setBackgroundLoading(true);
	}
	
	public void setAvatarId(long uid){
		// Stored first, so a task later built by getLoadingRunnable uses this id. Example: uid 42
		// gives the key "42-large".
		this.avatarId = uid;
		setImageId(String.valueOf(uid) + "-large", mLoader);
	}
	
	/**
	 * Clears the content.
	 */
	public final void clearAvatar() {
		setImageId("", mLoader);
	}

	@Override
	protected ImageLoader getLoadingRunnable() {
		ImageLoader loadTask = new ImageLoadTask(avatarId, this);
		return loadTask;
	}

}
