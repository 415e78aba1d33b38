/*
 * Full-screen popup that shows one image over a dark backdrop. Its content is a PopupImageView
 * whose touches feed a gesture detector, and a confirmed single tap dismisses the popup. Images
 * come from ImageCache by key or id, or from a GIF file path resolved by key. A missing bitmap
 * reaches setImageBitmap as null, which shows the error drawable.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.ViewGroup.LayoutParams;

import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.ImageCache;
import com.veltenex.session.MediaCache;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.control.PopupController;
import com.veltenex.util.ResourceUtils;

public final class ImagePopup extends PopupController {

	private final BBImageLoadingView imageView;
	final GestureDetector gestureDetector;

	@Override
	protected final void _preShow() {
		super._preShow();

		// Both sizes are set on every show, so the popup covers the whole window.
		m_popup.setWidth(LayoutParams.MATCH_PARENT);
		m_popup.setHeight(LayoutParams.MATCH_PARENT);
	}

	public ImagePopup(Context context) {
		super(context);
		this.imageView = new PopupImageView(this, context);
		this.gestureDetector = new GestureDetector(context, new PopupGestureListener(this));
		// An ARGB colour: black at alpha 0xE0, which is 224 of 255.
		m_popup.setBackgroundDrawable(new ColorDrawable(0xE0000000));
		setContentView(this.imageView);
	}

	public final void setImageByKey(String key) {
		ImageCache.getInstance();
		imageView.setImageBitmap(ImageCache.getBitmap(key));
	}

	public final void setGifByKey(String key) {
		imageView.setImageGifFile(ImagePathResolver.getInstance().getBuzzImageFile(key));
	}

	public final void setImageById(long groupId) {
		MediaCache.getInstance();
		ImageCache.getInstance();
		Bitmap bmp;
		if (!ImageCache.hasBitmap(String.valueOf(groupId))) {
			// An uncached id of 0 shows the default cover and also passes its bytes to
			// MediaCache.uploadBytes. Any other uncached id yields null, so the error image
			// appears.
			if (groupId == 0) {
				bmp = ((BitmapDrawable)ResourceUtils.getDrawable(MediaCache.getDefaultCoverResId())).getBitmap();
				GifUtils.getInstance();
				MediaCache.uploadBytes(GifUtils.toBytes(bmp), 0);
			} else {
				bmp = null;
			}

		} else {
			ImageCache.getInstance();
			bmp = ImageCache.getBitmap(String.valueOf(groupId));
		}
		imageView.setImageBitmap(bmp);
	}
}
