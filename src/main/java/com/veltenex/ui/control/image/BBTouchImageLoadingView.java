package com.veltenex.ui.control.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.veltenex.ui.control.BBPinchImageView;

/**
 * A zoomable picture with a progress sign shown while it loads. Taps and long taps on the picture
 * go to the listeners set for them.
 */
public class BBTouchImageLoadingView extends FrameLayout {
    protected final BBPinchImageView pinchView;
    private final ProgressBar progressBar;

    public BBTouchImageLoadingView(Context context) {
        this(context, null);
    }

    public BBTouchImageLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBTouchImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pinchView = new BBPinchImageView(context);
        addView(this.pinchView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.progressBar = new ProgressBar(context);
        this.progressBar.setVisibility(View.GONE);
        addView(this.progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.pinchView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        this.pinchView.setImageDrawable(drawable);
    }

    public final void setImageOnTapListener(View.OnClickListener listener) {
        this.pinchView.setOnClickListener(listener);
    }

    public final void setImageOnLongTapListener(View.OnLongClickListener listener) {
        this.pinchView.setOnLongClickListener(listener);
    }

    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    public final boolean isLoadingInProgress() {
        return this.progressBar.getVisibility() == View.VISIBLE;
    }

    public final void resetZoom() {
        this.pinchView.resetZoom();
    }

    /**
     * Lets go of the picture before the page is removed.
     */
    public void onBeforeRemove() {
        this.pinchView.setImageDrawable(null);
        hideProgress();
    }
}
