/*
 * Full-size image viewer: a frame holding a pinch-zoom view and an optional centred progress bar.
 * Setting a bitmap, a decoded file or GIF data shows it and hides the progress bar. A null bitmap
 * shows the error drawable instead. A one-finger release while the image is not zoomed frees the
 * image and removes the view from its parent. Detaching from the window frees it the same way and
 * drops the progress bar.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.session.ImageCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.BBPinchImageView;
import com.veltenex.util.ResourceUtils;

public class BBImageLoadingView  extends FrameLayout implements ImageLoadView{
	protected Bitmap bitmap;
	protected BBPinchImageView pinchView;
	private ProgressBar progressBar;
	private boolean progressVisible = false;
	
	public BBImageLoadingView(Context context) {
		super(context);
		initView(context);
	}
	
	public BBImageLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public BBImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.setClickable(true);
		pinchView = new BBPinchImageView(context);
		
		// The pinch view fills the frame, so gestures reach it across the whole area.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT);
		
		params.gravity = Gravity.CENTER;
		this.addView(pinchView, params);
	}
	
	public void setImageBitmap(Bitmap bmp) {
		bitmap = bmp;
		// A null bitmap still hides the progress bar and shows the error drawable in its place.
		if (bitmap == null) {
            pinchView.setImageBitmap(ResourceUtils.getBitmap(DrawableResourceIds.image_error));
        }else{
			pinchView.setImageBitmap(bitmap);
        }
		hideProgress();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A multi-finger or zoomed release is left to the pinch view. Either way the call
			// still returns the frame's own interception result.
			if(event.getPointerCount() <=1  && !pinchView.isZoomed() ) {
				recycleBitmap();
				
				ViewParent parent = this.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup)parent).removeView(this);
				}
			}
		}
		return super.onInterceptTouchEvent(event);
	}
	
	private void recycleBitmap() {
		if (pinchView.getDrawable() !=null) {
			// The drawable's callback is cleared before it is detached, so it no longer refers
			// back to the view.
			pinchView.getDrawable().setCallback(null);
		}
		pinchView.setImageDrawable(null);
		
		// Recycles only when both sides exceed 300 px. A 400×400 bitmap is recycled and dropped,
		// while a 400×200 one is kept and still referenced.
		if(bitmap != null && bitmap.getWidth() > 300 && bitmap.getHeight() > 300){
			if(!bitmap.isRecycled()){
				// recycle if the image size is more than 300px
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
	
	public final void showProgress() {
		// Created on the first call only. While the bar exists, later calls change nothing, even
		// after hideProgress has made it invisible.
		if (progressBar == null) {
			progressBar = new ProgressBar(getContext());
			progressBar.setMax(100);
			progressBar.setIndeterminate(false);
		    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		    		FrameLayout.LayoutParams.WRAP_CONTENT,
			        FrameLayout.LayoutParams.WRAP_CONTENT);
		    params.gravity = Gravity.CENTER;
		    this.addView(progressBar,params);
		    progressVisible = true;
		}
	}

	public void setPos(float easedPos) {
		if (progressBar != null) {
			// Scales a 0–1 fraction to the 0–100 range set by setMax. For example, 0.374 becomes
			// 37, because the cast truncates.
			progressBar.setProgress((int) (easedPos * 100.0f));
		}
	}

	@Override
	public void setImageBitmapFile(String uuid) {
		ImageCache.getInstance();
		Bitmap decoded = ImageCache.loadImageFile(uuid);
		// When decoding returns null, the current image and the progress bar are left as they
		// were.
		if (decoded != null) {
			bitmap = decoded;
			pinchView.setImageBitmap(decoded);
			hideProgress();
		}
	}

	public void setImageGifFile(String uuid) {
		pinchView.setGifFile(uuid);
		hideProgress();
	}
	
	public void setImageGifFile(byte[] gifData) {
		pinchView.setGifFile(gifData);
		hideProgress();
	}

	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
			progressVisible = false;
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		recycleBitmap();
		// With the field cleared, the next showProgress builds and adds a new bar.
		progressBar = null;
	}

	/**
	 * Leaves the current image unchanged and only hides the progress bar and shows a toast.
	 */
	public void setImageNotFound() {
		hideProgress();
		ToastManager.showToast("Image Not Found");
	}
	
	public BBPinchImageView getPinchView() {
		return pinchView;
	}
}
