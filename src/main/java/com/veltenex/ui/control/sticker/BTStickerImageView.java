package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.veltenex.image.BBCachedImageView;
import com.veltenex.image.ImageLoader;
import com.veltenex.session.StickerLoadingRunnable;
import com.veltenex.session.StickerManager;

/**
 * Sticker image whose loading runnable depends on the sticker type.
 */
public class BTStickerImageView extends BBCachedImageView {
	private int stickerType;

	public BTStickerImageView (Context context) {
		super(context);
	}

	/**
	 * @see android.widget.ImageView#ImageView(android.content.Context, android.util.AttributeSet)
	 */
	public BTStickerImageView (Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @see android.widget.ImageView#ImageView(android.content.Context, android.util.AttributeSet, int)
	 */
	public BTStickerImageView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * Sets image item information for the view
	 * @param itemInfo
	 * @param stickerType
	 */
	public void setStickerInfo(String itemInfo, int stickerType){
		// stick information with the view
		this.setTag(itemInfo);
		// Must be set before setImageId, because getLoadingRunnable switches on it.
		this.stickerType = stickerType;
		Bitmap bitmap = StickerManager.getInstance().getLoader(stickerType).getBitmapFromCache(itemInfo);
		// A cache hit is drawn immediately with background loading off. A miss turns it on.
		if (bitmap != null) {
			this.setBackgroundLoading(false);
			this.setImageBitmap(bitmap);
		} else {
			this.setBackgroundLoading(true);
		}

		// let super know requested image id
		this.setImageId(itemInfo, StickerManager.getInstance().getLoader(stickerType));
	}
	
	/**
	 * Returns the current loading runnable, you can override to provide custom loading runnable
	 * @return
	 */
	@Override
	protected ImageLoader getLoadingRunnable(){
		
		StickerLoadingRunnable runnable;
		// Type 1 passes true and type 3 uses the two-argument constructor. Every other type passes
		// false.
		switch (this.stickerType) {
			case 1:{
				runnable = new StickerLoadingRunnable(this.mImageId, this, true);
				break;
			}
			case 3:{
				runnable = new StickerLoadingRunnable(this.mImageId, this);
				break;
			}
			default:{
				runnable = new StickerLoadingRunnable(this.mImageId, this, false);
				break;
			}
		}
		return runnable;
	}
}
