/*
 * A clickable avatar view that lets the user pick a new picture and stores it as the avatar.
 * Construction attaches an EditClickListener and, when the context is a BBBaseActivity, keeps that
 * activity weakly. showEditDialog hides the keyboard and opens ImagePicker for that activity, and
 * initView registers a PickCallback with ImagePicker for the same activity, so the activity must
 * be set before initView runs. onAvatarPicked encodes the chosen image twice, writes both copies
 * to AvatarCache under one id and switches the view to that id.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.zalsabex.R;
import com.veltenex.config2.AppConfig;
import com.veltenex.session.AvatarCache;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;

public class BBAvatarEditControl extends BBAvatarControl {
	/**
	 * Weak, and null after setCallback(null), so readers check both the field and what get()
	 * returns.
	 */
	WeakReference<AvatarCallback> callback;

	private WeakReference<BBBaseActivity> activityRef;

	// Scales the picked image, stores it as the new avatar and shows it.
	static void onAvatarPicked(BBAvatarEditControl control, Uri uri) {
		// Any failure while loading, encoding or writing is only logged. setAvatarId runs after
		// both writes, so on a failure the shown avatar is unchanged.
		try {
			Bitmap bitmap = GifUtils.getInstance().loadBitmap(uri);
			if (bitmap != null) {
				// The stored avatar is scaled to 100x100, but the large picture is made from the
				// unscaled bitmap, so the bitmap must stay usable until after it is encoded.
				byte[] bytes = GifUtils.getInstance().toBytes(GifUtils.scaleBitmap(bitmap, 100, 100));
				// One id keys both writes, pairing the 100x100 copy with the full-size one.
				long avatarId = AvatarCache.makeKey(bytes, AppConfig.counter.intValue());
				AvatarCache.getInstance().writeSquare(bytes, avatarId);
				AvatarCache.getInstance().writeLarge(GifUtils.getInstance().toBytes(bitmap), avatarId);
				control.setAvatarId(avatarId);
				bitmap.recycle();
				if (control.callback != null) {
					control.callback.get();
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public BBAvatarEditControl(Context context) {
		super(context);
		init(context);
	}

	public BBAvatarEditControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BBAvatarEditControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Other contexts leave activityRef unset until setActivity is called.
		if (context instanceof BBBaseActivity) {
			setActivity((BBBaseActivity) context);
		}

		this.setOnClickListener(new EditClickListener(this));
	}

	public void setActivity(BBBaseActivity activity) {
		this.activityRef = new WeakReference<BBBaseActivity>(activity);
	}

	final public void initView() {
        BBBaseActivity activity = this.activityRef.get();
        if (activity != null) {
            ImagePicker.getInstance().register(activity, new PickCallback(this));
        }
	}

	public static void dismissPicker() {
		ImagePicker.getInstance().resumePendingCrop();
	}

	final void showEditDialog() {
        if (this.activityRef != null) {
            BBBaseActivity activity = this.activityRef.get();
            // A finishing activity gets no picker.
            if (activity != null && !activity.isFinishing()) {
                KeyboardUtil.hideKeyboardFromActivity(activity);
                ImagePicker.getInstance().pickImage(activity, ResourceUtils.getString(R.string.label_avatar_edit));
            }
        }
	}

	final public void edit() {
		showEditDialog();
	}

	public void setCallback(AvatarCallback callback) {
		if (callback == null) {
			this.callback = null;
		} else {
			this.callback = new WeakReference<AvatarCallback>(callback);
		}

	}

}
