/*
 * Shows one image in an image browser. loadImage hands an image id and cookie to ImageLoader, with
 * this view as the target, and the image arrives through setDrawable. onDownloadSuccess then saves
 * the image if that load asked for autoSave. Click and long-click listeners set on this view are
 * routed to the image tap handlers of the touch superclass rather than to the plain View
 * listeners.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.image.ImageLoadView;
import com.veltenex.session.DrawableProviderImpl;
import com.veltenex.session.ImageCache;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.imagecache.ProgressImageView;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

public class BBImageBrowserImageView extends BBTouchImageLoadingView implements View.OnClickListener, View.OnLongClickListener, ImageLoadView, ProgressImageView{

	private boolean autoSave;
	private String localPath;

	public BBImageBrowserImageView(Context context) {
		super(context);
	}

	public BBImageBrowserImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBImageBrowserImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void setImageBitmapFile(String path) {
		ImageCache.getInstance();
		// Reads the bitmap from the file on the calling thread.
		Bitmap image = ImageCache.loadImageFile(path);
		setImageBitmap(image);
	}

	@Override
	public void setOnClickListener(View.OnClickListener clickListener) {
		// Hands the listener to the image tap handling, so the standard View click listener is not
		// set by this call.
		setImageOnTapListener(clickListener);
	}

	@Override
	public void setOnLongClickListener(View.OnLongClickListener longClickListener){
		setImageOnLongTapListener(longClickListener);
	}

	public final void loadImage(String cookie, String imageId, boolean autoSave){
		// Both are kept for onDownloadSuccess, which runs once the download finishes; the image id
		// is what saveImage receives.
		this.autoSave = autoSave;
		this.localPath = imageId;
		ImageLoader.getInstance().loadImage(new DrawableProviderImpl(), cookie, imageId, this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		onBeforeRemove();
	}

	@Override
	public void setDrawable(Drawable drawable) {
		setImageDrawable(drawable);
	}

	@Override
	public void onDownloadSuccess() {
		if(autoSave){
			ImageCache.getInstance();
			ImageCache.saveImage(localPath);
		}
	}
}
