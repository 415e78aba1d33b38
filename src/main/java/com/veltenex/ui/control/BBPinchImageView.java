package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.veltenex.gif.GifDrawable;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * A picture fitted into the view that can be zoomed (pinch or double tap, up to 4 times the fit),
 * dragged and flung while zoomed, and kept against the view's edges.
 */
public class BBPinchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    final Matrix displayMatrix = new Matrix();
    final RectF imageBounds = new RectF();
    int viewWidth;
    int viewHeight;
    int scrollWidth;
    int scrollHeight;
    boolean horizontalScrollable;
    boolean verticalScrollable;
    boolean isFlinging;
    final ScrollFlingRunnable flingRunnable;
    private float fitScale = 1f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public BBPinchImageView(Context context) {
        this(context, null);
    }

    public BBPinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.flingRunnable = new ScrollFlingRunnable(this, context);
        this.gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new PinchScaleListener(this));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (this.displayMatrix != null) {
            this.resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.resetZoom();
    }

    /**
     * Shows an animated GIF from its bytes; bytes that are no GIF show nothing.
     */
    public final void setGifFile(byte[] data) {
        try {
            setImageDrawable(new GifDrawable(data));
        } catch (IOException ex) {
            Logger.exception(ex);
            setImageDrawable(null);
        }
    }

    /**
     * Shows the animated GIF stored as the chat image uuid.
     */
    public final void setGifFile(String uuid) {
        try {
            setImageDrawable(new GifDrawable(new File(ImagePathResolver.getInstance().getImageFile(uuid))));
        } catch (IOException ex) {
            Logger.exception(ex);
            setImageDrawable(null);
        }
    }

    /**
     * Back to the whole picture fitted and centred.
     */
    public final void resetZoom() {
        Drawable drawable = getDrawable();
        this.isFlinging = false;
        this.displayMatrix.reset();
        if (drawable == null || this.viewWidth == 0 || this.viewHeight == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            this.fitScale = 1f;
            this.onMatrixChanged();
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        this.fitScale = Math.min((float) this.viewWidth / w, (float) this.viewHeight / h);
        this.displayMatrix.postScale(this.fitScale, this.fitScale);
        this.displayMatrix.postTranslate((this.viewWidth - w * this.fitScale) / 2, (this.viewHeight - h * this.fitScale) / 2);
        this.onMatrixChanged();
    }

    /**
     * The zoom over the fitted picture: 1 when not zoomed.
     */
    public final float getScale() {
        float[] values = new float[9];
        this.displayMatrix.getValues(values);
        return values[Matrix.MSCALE_X] / this.fitScale;
    }

    public final boolean isZoomed() {
        return this.getScale() > 1.01f;
    }

    final void toggleZoom(int x, int y) {
        if (this.isZoomed()) {
            this.resetZoom();
        } else {
            this.zoomBy(2f, x, y);
        }
    }

    final void zoomBy(float factor, float x, float y) {
        float scale = this.getScale();
        float target = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
        this.displayMatrix.postScale(target / scale, target / scale, x, y);
        this.clampToBounds(true);
    }

    /**
     * Keeps the picture against the view's edges; a side smaller than the view is centred.
     */
    final void clampToBounds(boolean vertical) {
        this.updateBounds();
        float dx = 0;
        float dy = 0;
        if (this.imageBounds.width() <= this.viewWidth) {
            dx = (this.viewWidth - this.imageBounds.width()) / 2 - this.imageBounds.left;
        } else if (this.imageBounds.left > 0) {
            dx = -this.imageBounds.left;
        } else if (this.imageBounds.right < this.viewWidth) {
            dx = this.viewWidth - this.imageBounds.right;
        }
        if (vertical) {
            if (this.imageBounds.height() <= this.viewHeight) {
                dy = (this.viewHeight - this.imageBounds.height()) / 2 - this.imageBounds.top;
            } else if (this.imageBounds.top > 0) {
                dy = -this.imageBounds.top;
            } else if (this.imageBounds.bottom < this.viewHeight) {
                dy = this.viewHeight - this.imageBounds.bottom;
            }
        }
        this.displayMatrix.postTranslate(dx, dy);
        this.onMatrixChanged();
    }

    private void updateBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            this.imageBounds.setEmpty();
        } else {
            this.imageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            this.displayMatrix.mapRect(this.imageBounds);
        }
    }

    /**
     * Shows the matrix and works out how far the picture may still scroll.
     */
    final void onMatrixChanged() {
        this.updateBounds();
        this.horizontalScrollable = this.imageBounds.width() > this.viewWidth;
        this.verticalScrollable = this.imageBounds.height() > this.viewHeight;
        this.scrollWidth = (int) Math.max(0, this.imageBounds.width() - this.viewWidth);
        this.scrollHeight = (int) Math.max(0, this.imageBounds.height() - this.viewHeight);
        setImageMatrix(this.displayMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        boolean handled = this.gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.isZoomed() && event.getPointerCount() == 1 && !this.scaleDetector.isInProgress()) {
                    this.displayMatrix.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
                    this.clampToBounds(true);
                }
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            default:
                break;
        }
        return handled || this.isZoomed() || super.onTouchEvent(event);
    }
}
