/*
 * An ImageView that clips its drawing to a rounded rectangle, with the corner radius taken from
 * the cornerRadius attribute or set in code. The clip path is cached and rebuilt when the radius
 * changes or the view is resized, and onDraw clips to it before drawing the image. A radius of
 * zero or less turns clipping off.
 */
package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.device.PlayServicesUtil;

public class BTRoundedCornerImageView extends ImageView {
	
	private int radius = 0;
	private Path mClipPath = new Path();
	private RectF mRect = new RectF();
	
	public BTRoundedCornerImageView(Context context) {
		super(context);
	}
	
	public BTRoundedCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRadius(context, attrs);
	}
	
	public BTRoundedCornerImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initRadius(context, attrs);
	}
	
	private void initRadius(Context context, AttributeSet attrs) {
		 final TypedArray a = context.getTheme().obtainStyledAttributes(
                 attrs, R.styleable.BTRoundedCornerImageView, 0, 0);
        try {
        	final float radius = a.getDimension(R.styleable.BTRoundedCornerImageView_cornerRadius, 0);
        	setRadius((int)radius);
        } finally {
            a.recycle();
        }
	}

	public void setRadius(int radius) {
		if (this.radius != radius) {
			this.radius = radius;
			if (radius > 0) {
				// Canvas.clipPath is not supported on hardware-accelerated canvases before API 18,
				// so on API 11 to 17 the view draws in a software layer.
				if (PlayServicesUtil.isSdkAtLeast11() && !PlayServicesUtil.isSdkAtLeast18()) {
					setLayerType(LAYER_TYPE_SOFTWARE, null);
				}
				updateClipPath();
			} else if (PlayServicesUtil.isSdkAtLeast11()) {
				setLayerType(LAYER_TYPE_HARDWARE, null);
			}
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateClipPath();
	}

	private void updateClipPath() {
		int width = getWidth();
		int height = getHeight();
		// Until the view has a size the path is left as it is; onSizeChanged rebuilds it once
		// layout gives real dimensions.
		if (radius > 0 && width > 0 && height > 0) {
			mRect.set(0, 0, width, height);
			mClipPath.reset();
			mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (radius > 0) {
			canvas.clipPath(mClipPath);
		}
		super.onDraw(canvas);
	}

}
